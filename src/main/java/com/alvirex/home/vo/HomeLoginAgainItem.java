package com.alvirex.home.vo;

import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.PmComment;

/**
 * Holder for activity_login_again: textView2 confirms going back to the login screen, textView3
 * cancels.
 */
public class HomeLoginAgainItem {
	@PmComment(R.id.textView2)
	TextView textView2;

	@PmComment(R.id.textView3)
	TextView textView3;

	public TextView getTextView2() {
		return textView2;
	}

	public TextView getTextView3() {
		return textView3;
	}
}
