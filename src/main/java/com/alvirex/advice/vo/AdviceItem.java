/*
 * Holds the views of one advice_item row so AdviceAdapter can refill a recycled row without
 * looking the views up again. Each field is tagged with its view id through @PmComment, and the
 * three text fields also carry @HeightProportion(18). AdviceAdapter passes a new holder to
 * createItem right after inflating a row, then reaches the views only through the getters.
 */
package com.alvirex.advice.vo;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

public class AdviceItem {
	/**
	 * The title, time and state views are the three that AdviceAdapter sets on every call to
	 * getView.
	 */
	@HeightProportion(18)
	@PmComment(R.id.advice_titleText)
	TextView advice_titleText;
	
	@HeightProportion(18)
	@PmComment(R.id.advice_timeText)
	TextView advice_timeText;
	
	@HeightProportion(18)
	@PmComment(R.id.advice_stateText)
	TextView advice_stateText;
	
	@PmComment(R.id.advice_layout)
	LinearLayout advice_layout;
	
	public TextView getAdvice_titleText() {
		return advice_titleText;
	}

	public void setAdvice_titleText(TextView advice_titleText) {
		this.advice_titleText = advice_titleText;
	}

	public TextView getAdvice_timeText() {
		return advice_timeText;
	}

	public void setAdvice_timeText(TextView advice_timeText) {
		this.advice_timeText = advice_timeText;
	}

	public TextView getAdvice_stateText() {
		return advice_stateText;
	}

	public void setAdvice_stateText(TextView advice_stateText) {
		this.advice_stateText = advice_stateText;
	}

	public LinearLayout getAdvice_layout() {
		return advice_layout;
	}

	public void setAdvice_layout(LinearLayout advice_layout) {
		this.advice_layout = advice_layout;
	}
	
}
