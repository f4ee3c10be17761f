/*
 * Holds a list row's widgets: a container and two text views, each tagged with @PmComment and the
 * id constant of the same name. Fields stay null until a setter or same-package code assigns them,
 * and getters return the stored reference unchanged.
 */
package com.alvirex.travel.vo;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

/**
 *
 * ClassName: TravelModifyItem 
 * @Description: 历史意见适配器中各个控件
 *
 */
public class TravelModifyItem {
	
	@PmComment(R.id.travel_modify_layout)
	LinearLayout travel_modify_layout;

	/**
	 * Both text views share height value 18; the container above has no proportion annotation.
	 */
	@HeightProportion(18)
	@PmComment(R.id.modify_userText)
	TextView modify_userText;

	@HeightProportion(18)
	@PmComment(R.id.modify_timeText)
	TextView modify_timeText;

	public LinearLayout getTravel_modify_layout() {
		return travel_modify_layout;
	}

	public void setTravel_modify_layout(LinearLayout travel_modify_layout) {
		this.travel_modify_layout = travel_modify_layout;
	}

	public TextView getModify_userText() {
		return modify_userText;
	}

	public void setModify_userText(TextView modify_userText) {
		this.modify_userText = modify_userText;
	}

	public TextView getModify_timeText() {
		return modify_timeText;
	}

	public void setModify_timeText(TextView modify_timeText) {
		this.modify_timeText = modify_timeText;
	}

}
