/*
 * Holds a single image view tagged with @PmComment and the id constant of the same name. It stays
 * null until the setter runs or same-package code assigns the field.
 */
package com.alvirex.travel.vo;

import android.widget.ImageView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

/**
 *
 * ClassName: TravelPicNewDetail 
 * @Description: 预约提示框中的图片详情
 *
 */
public class TravelPicNewDetail {

	/**
	 * Same annotation values as the image in TravelPicEditDetail (height 2, width 1, accuracy
	 * 1.2), so changing one leaves the other unchanged.
	 */
	@PmComment(R.id.travel_pic_new_detail)
	@HeightProportion(2)
	@WidthProportion(1)
	@WidthProportionAccuracy(1.2F)
	ImageView travel_pic_new_detail;

	public ImageView getTravel_pic_new_detail() {
		return travel_pic_new_detail;
	}

	public void setTravel_pic_new_detail(ImageView travel_pic_new_detail) {
		this.travel_pic_new_detail = travel_pic_new_detail;
	}
}
