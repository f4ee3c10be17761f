/*
 * Holds one review-file row's isDown, textView1 and textView2 views, each bound through the layout
 * view id in its annotation.
 */
package com.alvirex.reviewfile.item;

import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.PmComment;

/**
 * Holds the downloaded mark, title and time views of one review-file row.
 */
public class ReViewFileListItem {

	@PmComment(R.id.isDown)
	TextView isDown;

	@PmComment(R.id.textView1)
	TextView textView1;

	@PmComment(R.id.textView2)
	TextView textView2;

	public TextView getIsDown() {
		return isDown;
	}

	public void setIsDown(TextView isDown) {
		this.isDown = isDown;
	}

	public TextView getTextView1() {
		return textView1;
	}

	public void setTextView1(TextView textView1) {
		this.textView1 = textView1;
	}

	public TextView getTextView2() {
		return textView2;
	}

	public void setTextView2(TextView textView2) {
		this.textView2 = textView2;
	}

}
