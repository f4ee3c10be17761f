/*
 * Groups three views of a recommendation state alert: a layout and two text lines. Each field
 * carries an R.id through @PmComment and size ratios through the proportion annotations. The class
 * itself assigns the fields only through its setters.
 */
package com.alvirex.recommend.vo;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

public class RecommendItem {
	/**
	 * The width ratio and its accuracy value apply to the layout only. The two TextViews carry
	 * just a height ratio of 12.
	 */
	@WidthProportion(1)
	@WidthProportionAccuracy(1.2f)
	@PmComment(R.id.recommend_state_alert_layout)
	LinearLayout recommend_state_alert_layout;
	@HeightProportion(12)
	@PmComment(R.id.recommend_state_text1)
	TextView recommend_state_text1;
	@HeightProportion(12)
	@PmComment(R.id.recommend_state_text2)
	TextView recommend_state_text2;
	
	public LinearLayout getRecommend_state_alert_layout() {
		return recommend_state_alert_layout;
	}
	public void setRecommend_state_alert_layout(
			LinearLayout recommend_state_alert_layout) {
		this.recommend_state_alert_layout = recommend_state_alert_layout;
	}
	public TextView getRecommend_state_text1() {
		return recommend_state_text1;
	}
	public void setRecommend_state_text1(TextView recommend_state_text1) {
		this.recommend_state_text1 = recommend_state_text1;
	}
	public TextView getRecommend_state_text2() {
		return recommend_state_text2;
	}
	public void setRecommend_state_text2(TextView recommend_state_text2) {
		this.recommend_state_text2 = recommend_state_text2;
	}
	
}
