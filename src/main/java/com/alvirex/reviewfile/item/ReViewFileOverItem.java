/*
 * Holds the views of a finished row, its LinearLayout and an open TextView, each tagged by
 * @PmComment with a layout id and given size annotations.
 */
package com.alvirex.reviewfile.item;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

public class ReViewFileOverItem {
	/**
	 * Width proportion 1 with accuracy 1.4f is the same pair of annotations that progress_layout
	 * carries in ReViewFileProgressItem.
	 */
	@PmComment(R.id.down_over_layout)
  	@WidthProportion(1)
 	@WidthProportionAccuracy(1.4f)
 	LinearLayout down_over_layout;
	@PmComment(R.id.open_button)
  	@HeightProportion(18)
 	TextView open_button;
	public LinearLayout getDown_over_layout() {
		return down_over_layout;
	}
	public void setDown_over_layout(LinearLayout down_over_layout) {
		this.down_over_layout = down_over_layout;
	}
	public TextView getOpen_button() {
		return open_button;
	}
	public void setOpen_button(TextView open_button) {
		this.open_button = open_button;
	}
}
