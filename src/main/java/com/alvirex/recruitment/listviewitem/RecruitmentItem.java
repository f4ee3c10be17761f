/*
 * Holds one job row's three text views. The ids show that text1 gets the position name, text2 the
 * taName and text3 the recruitment count.
 */
package com.alvirex.recruitment.listviewitem;

import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.PmComment;

/**
 * Holds the text views of one job row.
 */
public class RecruitmentItem {

	@PmComment(R.id.recruitment_positionName)
	TextView text1;

	@PmComment(R.id.recruitment_taName)
	TextView text2;

	@PmComment(R.id.recruitment_recruitmentNum)
	TextView text3;

	public TextView getText1() {
		return text1;
	}

	public void setText1(TextView text1) {
		this.text1 = text1;
	}

	public TextView getText2() {
		return text2;
	}

	public void setText2(TextView text2) {
		this.text2 = text2;
	}

	public TextView getText3() {
		return text3;
	}

	public void setText3(TextView text3) {
		this.text3 = text3;
	}

}
