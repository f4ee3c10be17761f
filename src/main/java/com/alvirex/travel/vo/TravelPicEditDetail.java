/*
 * Holds a single image view tagged with @PmComment and the id constant of the same name. It is
 * null until the setter runs or same-package code assigns the field, and the getter returns it
 * unchanged.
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
 * ClassName: TravelPicEditDetail 
 * @Description: 修改预约提示框中的修改图片详情
 *
 */
public class TravelPicEditDetail {

	/**
	 * Height value 2 and width value 1 with accuracy 1.2, the same values TravelPicNewDetail gives
	 * its image.
	 */
	@PmComment(R.id.travel_pic_edit_detail)
	@HeightProportion(2)
	@WidthProportion(1)
	@WidthProportionAccuracy(1.2F)
	ImageView travel_pic_edit_detail;

	public ImageView getTravel_pic_edit_detail() {
		return travel_pic_edit_detail;
	}

	public void setTravel_pic_edit_detail(ImageView travel_pic_edit_detail) {
		this.travel_pic_edit_detail = travel_pic_edit_detail;
	}

}
