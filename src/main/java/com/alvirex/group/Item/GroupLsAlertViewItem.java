/*
 * Holds the views of an alert panel: one outer layout, four RelativeLayout entries and four
 * images, each tagged with its view id and with size annotations. The entries all share
 * @HeightProportion(12), and the images all share @HeightProportion(24) with @WidthProportion(9).
 * The class itself reads none of these values; it only declares them and exposes a getter and
 * setter per field.
 */
package com.alvirex.group.Item;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

public class GroupLsAlertViewItem {
	
	@HeightProportion(3)
	@WidthProportion(1)
	@WidthProportionAccuracy(3/2f)
	@PmComment(R.id.alert_view_layout)
	LinearLayout alert_view_layout;
	
	/**
	 * The four entries differ only in their view ids; there is no array, so adding a fifth means a
	 * new field with its annotations and its own accessor pair.
	 */
	@HeightProportion(12)
	@PmComment(R.id.alert_view_item1)
	RelativeLayout alert_view_item1;
	
	@HeightProportion(12)
	@PmComment(R.id.alert_view_item2)
	RelativeLayout alert_view_item2;
	
	@HeightProportion(12)
	@PmComment(R.id.alert_view_item3)
	RelativeLayout alert_view_item3;
	
	@HeightProportion(12)
	@PmComment(R.id.alert_view_item4)
	RelativeLayout alert_view_item4;
	
	@HeightProportion(24)
	@WidthProportion(9)
	@PmComment(R.id.alert_view_image1)
	ImageView alert_view_image1;
	
	@HeightProportion(24)
	@WidthProportion(9)
	@PmComment(R.id.alert_view_image2)
	ImageView alert_view_image2;
	
	@HeightProportion(24)
	@WidthProportion(9)
	@PmComment(R.id.alert_view_image3)
	ImageView alert_view_image3;
	
	@HeightProportion(24)
	@WidthProportion(9)
	@PmComment(R.id.alert_view_image4)
	ImageView alert_view_image4;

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

	public RelativeLayout getAlert_view_item3() {
		return alert_view_item3;
	}

	public void setAlert_view_item3(RelativeLayout alert_view_item3) {
		this.alert_view_item3 = alert_view_item3;
	}

	public RelativeLayout getAlert_view_item4() {
		return alert_view_item4;
	}

	public void setAlert_view_item4(RelativeLayout alert_view_item4) {
		this.alert_view_item4 = alert_view_item4;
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

	public ImageView getAlert_view_image3() {
		return alert_view_image3;
	}

	public void setAlert_view_image3(ImageView alert_view_image3) {
		this.alert_view_image3 = alert_view_image3;
	}

	public ImageView getAlert_view_image4() {
		return alert_view_image4;
	}

	public void setAlert_view_image4(ImageView alert_view_image4) {
		this.alert_view_image4 = alert_view_image4;
	}
	
}
