/*
 * Holds the widgets of a selection screen: one container and four rows numbered 1 to 4, each
 * tagged only with @PmComment and the id constant of the same name. The class neither creates nor
 * finds views; fields are null until set through the setters or by same-package code writing them
 * directly. The accessors pass references through unchanged, with the container's pair placed
 * after the rows' pairs.
 */
package com.alvirex.travel.vo;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvirex.R;
import com.prirovik.reflection.notes.PmComment;

/**
 * 
 * ClassName: TravelStsItem
 * @Description: 选择预约状态界面item
 *
 */
public class TravelStsItem {

	/**
	 * No field in this class carries any height or width annotation, unlike
	 * Travel_search_sts_item, which tags the same kind of screen with proportions.
	 */
	@PmComment(R.id.travel_search_layout)
	LinearLayout travel_search_layout;

	/**
	 * These four id constants are the same ones Travel_search_sts_item uses, but there they are
	 * held as TextView and here as RelativeLayout. Any view passed to these setters must therefore
	 * be a RelativeLayout, while that class needs a TextView.
	 */
	@PmComment(R.id.travel_search_alert_view_item1)
	RelativeLayout travel_search_alert_view_item1;

	@PmComment(R.id.travel_search_alert_view_item2)
	RelativeLayout travel_search_alert_view_item2;

	@PmComment(R.id.travel_search_alert_view_item3)
	RelativeLayout travel_search_alert_view_item3;

	@PmComment(R.id.travel_search_alert_view_item4)
	RelativeLayout travel_search_alert_view_item4;

	public RelativeLayout getTravel_search_alert_view_item1() {
		return travel_search_alert_view_item1;
	}

	public void setTravel_search_alert_view_item1(RelativeLayout travel_search_alert_view_item1) {
		this.travel_search_alert_view_item1 = travel_search_alert_view_item1;
	}

	public RelativeLayout getTravel_search_alert_view_item2() {
		return travel_search_alert_view_item2;
	}

	public void setTravel_search_alert_view_item2(RelativeLayout travel_search_alert_view_item2) {
		this.travel_search_alert_view_item2 = travel_search_alert_view_item2;
	}

	public RelativeLayout getTravel_search_alert_view_item3() {
		return travel_search_alert_view_item3;
	}

	public void setTravel_search_alert_view_item3(RelativeLayout travel_search_alert_view_item3) {
		this.travel_search_alert_view_item3 = travel_search_alert_view_item3;
	}

	public RelativeLayout getTravel_search_alert_view_item4() {
		return travel_search_alert_view_item4;
	}

	public void setTravel_search_alert_view_item4(RelativeLayout travel_search_alert_view_item4) {
		this.travel_search_alert_view_item4 = travel_search_alert_view_item4;
	}

	public LinearLayout getTravel_search_layout() {
		return travel_search_layout;
	}

	public void setTravel_search_layout(LinearLayout travel_search_layout) {
		this.travel_search_layout = travel_search_layout;
	}

}
