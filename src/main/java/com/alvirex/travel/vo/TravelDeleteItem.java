/*
 * Holds references to the widgets of a delete prompt: one container and four text views, each
 * tagged with @PmComment carrying the id constant of the same name, plus proportion values.
 * Nothing in the class creates or looks up views, so every field stays null until a setter assigns
 * it, or until code in the same package writes the package-private field directly. The getters and
 * setters only pass references through with no checks, so a null passed in is stored and later
 * returned as is.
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
 * ClassName: TravelDeleteItem 
 * @Description: 删除预约时弹出框上的控件
 *
 */
public class TravelDeleteItem {

	/**
	 * The container is the only field here with width values (1, accuracy 1.4), and it has no
	 * height value, while each of the four text views below takes only height value 18.
	 */
	@PmComment(R.id.travel_delete_alert_layout)
	@WidthProportion(1)
	@WidthProportionAccuracy(1.4F)
	LinearLayout travel_delete_alert_layout;

	@HeightProportion(18)
	@PmComment(R.id.travel_delete_text1)
	TextView travel_delete_text1;

	@HeightProportion(18)
	@PmComment(R.id.travel_delete_text2)
	TextView travel_delete_text2;

	@HeightProportion(18)
	@PmComment(R.id.travel_sureButton)
	TextView travel_sureButton;

	@HeightProportion(18)
	@PmComment(R.id.travel_cancelButton)
	TextView travel_cancelButton;

	public LinearLayout getTravel_delete_alert_layout() {
		return travel_delete_alert_layout;
	}

	public void setTravel_delete_alert_layout(LinearLayout travel_delete_alert_layout) {
		this.travel_delete_alert_layout = travel_delete_alert_layout;
	}

	public TextView getTravel_delete_text1() {
		return travel_delete_text1;
	}

	public void setTravel_delete_text1(TextView travel_delete_text1) {
		this.travel_delete_text1 = travel_delete_text1;
	}

	public TextView getTravel_delete_text2() {
		return travel_delete_text2;
	}

	public void setTravel_delete_text2(TextView travel_delete_text2) {
		this.travel_delete_text2 = travel_delete_text2;
	}

	public TextView getTravel_sureButton() {
		return travel_sureButton;
	}

	public void setTravel_sureButton(TextView travel_sureButton) {
		this.travel_sureButton = travel_sureButton;
	}

	public TextView getTravel_cancelButton() {
		return travel_cancelButton;
	}

	public void setTravel_cancelButton(TextView travel_cancelButton) {
		this.travel_cancelButton = travel_cancelButton;
	}
}
