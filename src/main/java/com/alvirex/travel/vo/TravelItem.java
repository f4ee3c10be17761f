/*
 * Holds one list row's widgets: a container and three text views, each tagged with @PmComment and
 * the id constant of the same name. The fields start null and are filled only through the setters
 * or by direct assignment from within the package; each getter returns whatever was last stored,
 * with no copy or check.
 */
package com.alvirex.travel.vo;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

/**
 *
 * ClassName: TravelItem 
 * @Description: 获取适配器中各个控件
 *
 */
public class TravelItem {

	/**
	 * The container carries no proportion annotation, unlike the three text views, which all share
	 * height value 18, so changing one text view's value leaves the other two as they were.
	 */
	@PmComment(R.id.travel_layout)
	LinearLayout travel_layout;

	@HeightProportion(18)
	@PmComment(R.id.travel_titleText)
	TextView travel_titleText;

	@HeightProportion(18)
	@PmComment(R.id.travel_timeText)
	TextView travel_timeText;

	@HeightProportion(18)
	@PmComment(R.id.travel_stateText)
	TextView travel_stateText;

	public LinearLayout getTravel_layout() {
		return travel_layout;
	}

	public void setTravel_layout(LinearLayout travel_layout) {
		this.travel_layout = travel_layout;
	}

	public TextView getTravel_stateText() {
		return travel_stateText;
	}

	public void setTravel_stateText(TextView travel_stateText) {
		this.travel_stateText = travel_stateText;
	}

	public TextView getTravel_timeText() {
		return travel_timeText;
	}

	public void setTravel_timeText(TextView travel_timeText) {
		this.travel_timeText = travel_timeText;
	}

	public TextView getTravel_titleText() {
		return travel_titleText;
	}

	public void setTravel_titleText(TextView travel_titleText) {
		this.travel_titleText = travel_titleText;
	}
}
