/*
 * Holds the views of one guide-status entry: a container layout and two text views. Each field
 * carries the view id and sizing values for whatever code fills the holder; the class itself only
 * exposes getters and setters.
 */
package com.alvirex.group.Item;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

public class GroupSearchGuideStsItem {

	/**
	 * Only the container carries width values; the two texts carry equal height values, so they
	 * get the same share of height.
	 */
	@WidthProportion(1)
	@PmComment(R.id.guideSts_layout)
	@WidthProportionAccuracy(1.2f)
	LinearLayout guideSts_layout;
	
	@HeightProportion(12)
	@PmComment(R.id.guideSts1)
	TextView guideSts1;
	
	@HeightProportion(12)
	@PmComment(R.id.guideSts2)
	TextView guideSts2;

	public LinearLayout getGuideSts_layout() {
		return guideSts_layout;
	}

	public void setGuideSts_layout(LinearLayout guideSts_layout) {
		this.guideSts_layout = guideSts_layout;
	}

	public TextView getGuideSts1() {
		return guideSts1;
	}

	public void setGuideSts1(TextView guideSts1) {
		this.guideSts1 = guideSts1;
	}

	public TextView getGuideSts2() {
		return guideSts2;
	}

	public void setGuideSts2(TextView guideSts2) {
		this.guideSts2 = guideSts2;
	}
	
	
}
