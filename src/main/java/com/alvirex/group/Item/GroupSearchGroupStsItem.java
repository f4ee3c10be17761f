/*
 * Holds three status text views and the layout around them, each tagged with its view id. The
 * three text views share @HeightProportion(12), and the container pairs @WidthProportion(1) with
 * @WidthProportionAccuracy(6/5f).
 */
package com.alvirex.group.Item;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

public class GroupSearchGroupStsItem {
	
	@PmComment(R.id.groupSts1)
	@HeightProportion(12)
	TextView groupSts1;
	
	@PmComment(R.id.groupSts2)
	@HeightProportion(12)
	TextView groupSts2;
	
	@PmComment(R.id.groupSts3)
	@HeightProportion(12)
	TextView groupSts3;
	
	@PmComment(R.id.groupSts_layout)
	@WidthProportion(1)
	@WidthProportionAccuracy(6/5f)
	LinearLayout groupSts_layout;

	public LinearLayout getGroupSts_layout() {
		return groupSts_layout;
	}

	public void setGroupSts_layout(LinearLayout groupSts_layout) {
		this.groupSts_layout = groupSts_layout;
	}

	public TextView getGroupSts1() {
		return groupSts1;
	}

	public void setGroupSts1(TextView groupSts1) {
		this.groupSts1 = groupSts1;
	}

	public TextView getGroupSts2() {
		return groupSts2;
	}

	public void setGroupSts2(TextView groupSts2) {
		this.groupSts2 = groupSts2;
	}

	public TextView getGroupSts3() {
		return groupSts3;
	}

	public void setGroupSts3(TextView groupSts3) {
		this.groupSts3 = groupSts3;
	}
	
	
}
