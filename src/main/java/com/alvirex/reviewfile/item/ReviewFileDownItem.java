/*
 * Holds the download dialog's two text views. Each one is tagged with its layout view id and a
 * HeightProportion of 18.
 */
package com.alvirex.reviewfile.item;

import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

/**
 * Holds the download and cancel controls of the download dialog.
 */
public class ReviewFileDownItem {

	@HeightProportion(18)
	@PmComment(R.id.textView3)
	TextView textView3;

	@HeightProportion(18)
	@PmComment(R.id.textView4)
	TextView textView4;

	public TextView getTextView3() {
		return textView3;
	}

	public void setTextView3(TextView textView3) {
		this.textView3 = textView3;
	}

	public TextView getTextView4() {
		return textView4;
	}

	public void setTextView4(TextView textView4) {
		this.textView4 = textView4;
	}

}
