/*
 * Holds twelve text views, dd_text1 to dd_text12, each tagged through @PmComment with the view id
 * of the same name, with a getter and setter per field and no other logic.
 */
package com.alvirex.group.Item;

import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.PmComment;

public class GroupDetailDetailListItem {
	
	/**
	 * These fields carry no size annotations, unlike the alert and status holders, so only the
	 * view id is declared for each.
	 */
	@PmComment(R.id.dd_text1)
	TextView dd_text1;
	
	@PmComment(R.id.dd_text2)
	TextView dd_text2;
	
	@PmComment(R.id.dd_text3)
	TextView dd_text3;
	
	@PmComment(R.id.dd_text4)
	TextView dd_text4;
	
	@PmComment(R.id.dd_text5)
	TextView dd_text5;
	
	@PmComment(R.id.dd_text6)
	TextView dd_text6;
	
	@PmComment(R.id.dd_text7)
	TextView dd_text7;
	
	@PmComment(R.id.dd_text8)
	TextView dd_text8;
	
	@PmComment(R.id.dd_text9)
	TextView dd_text9;
	
	@PmComment(R.id.dd_text10)
	TextView dd_text10;
	
	@PmComment(R.id.dd_text11)
	TextView dd_text11;
	
	@PmComment(R.id.dd_text12)
	TextView dd_text12;
	
	/**
	 * Each accessor pair returns or replaces its field as is. Renaming a field means changing its
	 * annotation id, its layout view and both accessors together, since nothing else in the class
	 * ties them to one another.
	 */
	public TextView getDd_text1() {
		return dd_text1;
	}
	public void setDd_text1(TextView dd_text1) {
		this.dd_text1 = dd_text1;
	}
	public TextView getDd_text2() {
		return dd_text2;
	}
	public void setDd_text2(TextView dd_text2) {
		this.dd_text2 = dd_text2;
	}
	public TextView getDd_text3() {
		return dd_text3;
	}
	public void setDd_text3(TextView dd_text3) {
		this.dd_text3 = dd_text3;
	}
	public TextView getDd_text4() {
		return dd_text4;
	}
	public void setDd_text4(TextView dd_text4) {
		this.dd_text4 = dd_text4;
	}
	public TextView getDd_text5() {
		return dd_text5;
	}
	public void setDd_text5(TextView dd_text5) {
		this.dd_text5 = dd_text5;
	}
	public TextView getDd_text6() {
		return dd_text6;
	}
	public void setDd_text6(TextView dd_text6) {
		this.dd_text6 = dd_text6;
	}
	public TextView getDd_text7() {
		return dd_text7;
	}
	public void setDd_text7(TextView dd_text7) {
		this.dd_text7 = dd_text7;
	}
	public TextView getDd_text8() {
		return dd_text8;
	}
	public void setDd_text8(TextView dd_text8) {
		this.dd_text8 = dd_text8;
	}
	public TextView getDd_text9() {
		return dd_text9;
	}
	public void setDd_text9(TextView dd_text9) {
		this.dd_text9 = dd_text9;
	}
	public TextView getDd_text10() {
		return dd_text10;
	}
	public void setDd_text10(TextView dd_text10) {
		this.dd_text10 = dd_text10;
	}
	public TextView getDd_text11() {
		return dd_text11;
	}
	public void setDd_text11(TextView dd_text11) {
		this.dd_text11 = dd_text11;
	}
	public TextView getDd_text12() {
		return dd_text12;
	}
	public void setDd_text12(TextView dd_text12) {
		this.dd_text12 = dd_text12;
	}
	
}
