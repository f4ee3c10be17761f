/*
 * Holds a single ImageView for a large picture, tagged with its layout id, height proportion 2,
 * width proportion 1 and width accuracy 1.2, with only a plain getter and setter.
 */
package com.alvirex.piclist.item;

import android.widget.ImageView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

public class PicListDetailAlertItem {
	@HeightProportion(2)
	@WidthProportion(1)
	@WidthProportionAccuracy(1.2f)
	@PmComment(R.id.big_image)
	ImageView big_image;

	public ImageView getBig_image() {
		return big_image;
	}

	public void setBig_image(ImageView big_image) {
		this.big_image = big_image;
	}
}
