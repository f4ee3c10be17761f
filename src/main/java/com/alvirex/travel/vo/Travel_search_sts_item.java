/*
 * Holds the widgets of a selection list: one container and four text views numbered 1 to 4, each
 * tagged with @PmComment and the id constant of the same name, plus proportion values. The class
 * does no lookup of its own; every field is null until its setter runs or same-package code
 * assigns it, and getters return the stored reference unchanged. It shares its four row id
 * constants with TravelStsItem, which declares them with a different view type.
 */
package com.alvirex.travel.vo;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

/**
 * 
 * ClassName: Travel_search_sts_item
 * @Description: 选择预约状态界面item
 *
 */
public class Travel_search_sts_item {

	/**
	 * The container takes width values (1, accuracy 1.2) but no height value, while the four text
	 * views below take only height values.
	 */
	@PmComment(R.id.travel_search_sts_layout)
	@WidthProportion(1)
	@WidthProportionAccuracy(1.2F)
	LinearLayout travel_search_sts_layout;

	/**
	 * Each of the four text views has height value 12, set on each field separately. These id
	 * constants also appear in TravelStsItem typed as RelativeLayout, so a view stored here has to
	 * be a TextView.
	 */
	@PmComment(R.id.travel_search_alert_view_item1)
	@HeightProportion(12)
	TextView travel_search_alert_view_item1;

	@PmComment(R.id.travel_search_alert_view_item2)
	@HeightProportion(12)
	TextView travel_search_alert_view_item2;

	@PmComment(R.id.travel_search_alert_view_item3)
	@HeightProportion(12)
	TextView travel_search_alert_view_item3;

	@PmComment(R.id.travel_search_alert_view_item4)
	@HeightProportion(12)
	TextView travel_search_alert_view_item4;

	public LinearLayout getTravel_search_sts_layout() {
		return travel_search_sts_layout;
	}

	public void setTravel_search_sts_layout(LinearLayout travel_search_sts_layout) {
		this.travel_search_sts_layout = travel_search_sts_layout;
	}

	public TextView getTravel_search_alert_view_item1() {
		return travel_search_alert_view_item1;
	}

	public void setTravel_search_alert_view_item1(TextView travel_search_alert_view_item1) {
		this.travel_search_alert_view_item1 = travel_search_alert_view_item1;
	}

	public TextView getTravel_search_alert_view_item2() {
		return travel_search_alert_view_item2;
	}

	public void setTravel_search_alert_view_item2(TextView travel_search_alert_view_item2) {
		this.travel_search_alert_view_item2 = travel_search_alert_view_item2;
	}

	public TextView getTravel_search_alert_view_item3() {
		return travel_search_alert_view_item3;
	}

	public void setTravel_search_alert_view_item3(TextView travel_search_alert_view_item3) {
		this.travel_search_alert_view_item3 = travel_search_alert_view_item3;
	}

	public TextView getTravel_search_alert_view_item4() {
		return travel_search_alert_view_item4;
	}

	public void setTravel_search_alert_view_item4(TextView travel_search_alert_view_item4) {
		this.travel_search_alert_view_item4 = travel_search_alert_view_item4;
	}

}
