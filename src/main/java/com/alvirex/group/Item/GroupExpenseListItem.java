package com.alvirex.group.Item;

import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.PmComment;

/**
 * Holds the text views of one expense row.
 */
public class GroupExpenseListItem {

	@PmComment(R.id.textView1)
	TextView textView1;

	@PmComment(R.id.textView2)
	TextView textView2;

	@PmComment(R.id.textView3)
	TextView textView3;

	@PmComment(R.id.textView4)
	TextView textView4;

	@PmComment(R.id.textView5)
	TextView textView5;

	@PmComment(R.id.textView6)
	TextView textView6;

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

	public TextView getTextView5() {
		return textView5;
	}

	public void setTextView5(TextView textView5) {
		this.textView5 = textView5;
	}

	public TextView getTextView6() {
		return textView6;
	}

	public void setTextView6(TextView textView6) {
		this.textView6 = textView6;
	}

}
