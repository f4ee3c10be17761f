/*
 * Holds six text views, group_text1 to group_text6, each tagged through @PmComment with the view
 * id of the same name and exposed through a getter and setter. There are no size annotations and
 * no other logic.
 */
package com.alvirex.group.Item;

import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.PmComment;

public class GroupLsInfoListItem {

	@PmComment(R.id.group_text1)
	TextView group_text1;
	
	@PmComment(R.id.group_text2)
	TextView group_text2;
	
	@PmComment(R.id.group_text3)
	TextView group_text3;
	
	@PmComment(R.id.group_text4)
	TextView group_text4;
	
	@PmComment(R.id.group_text5)
	TextView group_text5;
	
	@PmComment(R.id.group_text6)
	TextView group_text6;

	/**
	 * Accessors return or replace the field as is, so a setter given null leaves that slot null
	 * for every later reader.
	 */
	public TextView getGroup_text1() {
		return group_text1;
	}

	public void setGroup_text1(TextView group_text1) {
		this.group_text1 = group_text1;
	}

	public TextView getGroup_text2() {
		return group_text2;
	}

	public void setGroup_text2(TextView group_text2) {
		this.group_text2 = group_text2;
	}

	public TextView getGroup_text3() {
		return group_text3;
	}

	public void setGroup_text3(TextView group_text3) {
		this.group_text3 = group_text3;
	}

	public TextView getGroup_text4() {
		return group_text4;
	}

	public void setGroup_text4(TextView group_text4) {
		this.group_text4 = group_text4;
	}

	public TextView getGroup_text5() {
		return group_text5;
	}

	public void setGroup_text5(TextView group_text5) {
		this.group_text5 = group_text5;
	}

	public TextView getGroup_text6() {
		return group_text6;
	}

	public void setGroup_text6(TextView group_text6) {
		this.group_text6 = group_text6;
	}
	
	
}
