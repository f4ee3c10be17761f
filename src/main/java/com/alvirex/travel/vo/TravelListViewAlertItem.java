/*
 * Holds the widgets of a status prompt: one container, five rows numbered 1 to 5 and five images
 * numbered 1 to 5, each tagged with @PmComment and the id constant of the same name, plus
 * proportion values. The class does no lookup or layout itself; every field is null until its
 * setter runs or same-package code assigns the package-private field. Nothing here walks the rows
 * or images as a group, so each number is reached only through its own named field and accessor
 * pair.
 */
package com.alvirex.travel.vo;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.HeightProportionAccuracy;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

/**
 *
 * ClassName: TravelListViewAlertItem 
 * @Description: 预约状态修改提示框
 *
 */
public class TravelListViewAlertItem {

	/**
	 * The only field in this class with both width values (1, accuracy 1.5) and height values (2,
	 * accuracy 1.2); rows and images carry no accuracy values at all.
	 */
	@PmComment(R.id.travel_list_alert_layout)
	@WidthProportion(1)
	@WidthProportionAccuracy(1.5F)
	@HeightProportion(2)
	@HeightProportionAccuracy(1.2F)
	LinearLayout travel_list_alert_layout;

	@PmComment(R.id.travel_list_alert_view_item1)
	@HeightProportion(12)
	RelativeLayout travel_list_alert_view_item1;

	@PmComment(R.id.travel_list_alert_view_item2)
	@HeightProportion(12)
	RelativeLayout travel_list_alert_view_item2;

	@PmComment(R.id.travel_list_alert_view_item3)
	@HeightProportion(12)
	RelativeLayout travel_list_alert_view_item3;

	@PmComment(R.id.travel_list_alert_view_item4)
	@HeightProportion(12)
	RelativeLayout travel_list_alert_view_item4;

	@PmComment(R.id.travel_list_alert_view_item5)
	@HeightProportion(12)
	RelativeLayout travel_list_alert_view_item5;

	/**
	 * Each of the five images takes height value 24 and width value 9, unlike the rows, which have
	 * no width value. The values are repeated per field rather than shared, so editing one image's
	 * annotation changes only that image.
	 */
	@PmComment(R.id.travel_alert_view_image1)
	@HeightProportion(24)
	@WidthProportion(9)
	ImageView travel_alert_view_image1;

	@PmComment(R.id.travel_alert_view_image2)
	@HeightProportion(24)
	@WidthProportion(9)
	ImageView travel_alert_view_image2;

	@PmComment(R.id.travel_alert_view_image3)
	@HeightProportion(24)
	@WidthProportion(9)
	ImageView travel_alert_view_image3;

	@PmComment(R.id.travel_alert_view_image4)
	@HeightProportion(24)
	@WidthProportion(9)
	ImageView travel_alert_view_image4;

	@PmComment(R.id.travel_alert_view_image5)
	@HeightProportion(24)
	@WidthProportion(9)
	ImageView travel_alert_view_image5;

	/**
	 * Each getter and setter pair below passes one field through unchanged, in declaration order:
	 * rows 1 to 5, then images 1 to 5. None copies the view or rejects null.
	 */
	public LinearLayout getTravel_list_alert_layout() {
		return travel_list_alert_layout;
	}

	public void setTravel_list_alert_layout(LinearLayout travel_list_alert_layout) {
		this.travel_list_alert_layout = travel_list_alert_layout;
	}

	public RelativeLayout getTravel_list_alert_view_item1() {
		return travel_list_alert_view_item1;
	}

	public void setTravel_list_alert_view_item1(RelativeLayout travel_list_alert_view_item1) {
		this.travel_list_alert_view_item1 = travel_list_alert_view_item1;
	}

	public RelativeLayout getTravel_list_alert_view_item2() {
		return travel_list_alert_view_item2;
	}

	public void setTravel_list_alert_view_item2(RelativeLayout travel_list_alert_view_item2) {
		this.travel_list_alert_view_item2 = travel_list_alert_view_item2;
	}

	public RelativeLayout getTravel_list_alert_view_item3() {
		return travel_list_alert_view_item3;
	}

	public void setTravel_list_alert_view_item3(RelativeLayout travel_list_alert_view_item3) {
		this.travel_list_alert_view_item3 = travel_list_alert_view_item3;
	}

	public RelativeLayout getTravel_list_alert_view_item4() {
		return travel_list_alert_view_item4;
	}

	public void setTravel_list_alert_view_item4(RelativeLayout travel_list_alert_view_item4) {
		this.travel_list_alert_view_item4 = travel_list_alert_view_item4;
	}

	public RelativeLayout getTravel_list_alert_view_item5() {
		return travel_list_alert_view_item5;
	}

	public void setTravel_list_alert_view_item5(RelativeLayout travel_list_alert_view_item5) {
		this.travel_list_alert_view_item5 = travel_list_alert_view_item5;
	}

	public ImageView getTravel_alert_view_image1() {
		return travel_alert_view_image1;
	}

	public void setTravel_alert_view_image1(ImageView travel_alert_view_image1) {
		this.travel_alert_view_image1 = travel_alert_view_image1;
	}

	public ImageView getTravel_alert_view_image2() {
		return travel_alert_view_image2;
	}

	public void setTravel_alert_view_image2(ImageView travel_alert_view_image2) {
		this.travel_alert_view_image2 = travel_alert_view_image2;
	}

	public ImageView getTravel_alert_view_image3() {
		return travel_alert_view_image3;
	}

	public void setTravel_alert_view_image3(ImageView travel_alert_view_image3) {
		this.travel_alert_view_image3 = travel_alert_view_image3;
	}

	public ImageView getTravel_alert_view_image4() {
		return travel_alert_view_image4;
	}

	public void setTravel_alert_view_image4(ImageView travel_alert_view_image4) {
		this.travel_alert_view_image4 = travel_alert_view_image4;
	}

	public ImageView getTravel_alert_view_image5() {
		return travel_alert_view_image5;
	}

	public void setTravel_alert_view_image5(ImageView travel_alert_view_image5) {
		this.travel_alert_view_image5 = travel_alert_view_image5;
	}

}
