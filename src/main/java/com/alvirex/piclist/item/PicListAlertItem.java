/*
 * Holds the views of a layout with one outer LinearLayout, two RelativeLayout rows and two
 * ImageViews. Each field is tagged with its layout id and proportion values. The class only stores
 * the references; nothing in it assigns the fields except the plain setters.
 */
package com.alvirex.piclist.item;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

public class PicListAlertItem {

	/**
	 * The outer layout has width proportion 1 with accuracy 1.5 and, unlike the rows and images
	 * below, no height proportion.
	 */
	@PmComment(R.id.alert_view_layout)
	@WidthProportion(1)
	@WidthProportionAccuracy(1.5f)
	LinearLayout alert_view_layout;

	@HeightProportion(12)
	@PmComment(R.id.alert_view_item1)
	RelativeLayout alert_view_item1;
	@HeightProportion(12)
	@PmComment(R.id.alert_view_item2)
	RelativeLayout alert_view_item2;

	/**
	 * Both images share height 24 and width 9, twice the rows' height proportion of 12.
	 */
	@HeightProportion(24)
	@WidthProportion(9)
	@PmComment(R.id.alert_view_image1)
	ImageView alert_view_image1;
	@HeightProportion(24)
	@WidthProportion(9)
	@PmComment(R.id.alert_view_image2)
	ImageView alert_view_image2;

	public LinearLayout getAlert_view_layout() {
		return alert_view_layout;
	}

	public void setAlert_view_layout(LinearLayout alert_view_layout) {
		this.alert_view_layout = alert_view_layout;
	}

	public RelativeLayout getAlert_view_item1() {
		return alert_view_item1;
	}

	public void setAlert_view_item1(RelativeLayout alert_view_item1) {
		this.alert_view_item1 = alert_view_item1;
	}

	public RelativeLayout getAlert_view_item2() {
		return alert_view_item2;
	}

	public void setAlert_view_item2(RelativeLayout alert_view_item2) {
		this.alert_view_item2 = alert_view_item2;
	}

	public ImageView getAlert_view_image1() {
		return alert_view_image1;
	}

	public void setAlert_view_image1(ImageView alert_view_image1) {
		this.alert_view_image1 = alert_view_image1;
	}

	public ImageView getAlert_view_image2() {
		return alert_view_image2;
	}

	public void setAlert_view_image2(ImageView alert_view_image2) {
		this.alert_view_image2 = alert_view_image2;
	}
}
