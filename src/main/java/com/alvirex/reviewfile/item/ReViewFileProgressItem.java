/*
 * Holds the views of a progress row: a ProgressBar, a TextView and the enclosing LinearLayout,
 * each tagged by @PmComment with a layout id.
 */
package com.alvirex.reviewfile.item;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

public class ReViewFileProgressItem {
	
	@PmComment(R.id.progressBar)
 	ProgressBar progressBar;
	@PmComment(R.id.baifenbi_text)
 	TextView baifenbi_text;
	/**
	 * It carries the same width annotations as down_over_layout in ReViewFileOverItem.
	 */
	@PmComment(R.id.progress_layout)
  	@WidthProportion(1)
 	@WidthProportionAccuracy(1.4f)
 	LinearLayout progress_layout;

	public ProgressBar getProgressBar() {
		return progressBar;
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	public TextView getBaifenbi_text() {
		return baifenbi_text;
	}

	public void setBaifenbi_text(TextView baifenbi_text) {
		this.baifenbi_text = baifenbi_text;
	}


}
