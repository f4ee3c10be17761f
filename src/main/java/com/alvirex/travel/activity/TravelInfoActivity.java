/*
 * Shows a read-only travel entry built entirely from intent extras: title, creation time, content
 * and a status code.
 */
package com.alvirex.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alvirex.R;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

public class TravelInfoActivity extends PMBaseAction {

	@PmComment(R.id.travel_titleText)
	@HeightProportion(13)
	TextView travel_titleText;

	@PmComment(R.id.travel_timeText)
	@HeightProportion(15)
	TextView travel_timeText;

	@PmComment(R.id.travel_contentText)
	TextView travel_contentText;

	@PmComment(R.id.travel_travelStsText)
	@HeightProportion(15)
	TextView travel_travelStsText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.travel_detail);
		init(this,1);
		Intent intent = getIntent();
		travel_contentText.setText(intent.getStringExtra("content"));
		// The raw status is set first, so a value other than "0" to "3", or null, is shown as it
		// is.
		travel_travelStsText.setText(intent.getStringExtra("travelSts"));
		// Each known code gets a label and an opaque ARGB color; for example "2" shows 审核通过 in
		// 0xFF3366CC, and "3" shows 审核未通过 in 0xFF3366CC's red counterpart 0xFFDB4453.
		if ("0".equals(intent.getStringExtra("travelSts"))) {
			travel_travelStsText.setText("未提交");
			travel_travelStsText.setTextColor(0xFF616161);
		} else if ("1".equals(intent.getStringExtra("travelSts"))) {
			travel_travelStsText.setText("待审核");
			travel_travelStsText.setTextColor(0xFF616161);
		} else if ("2".equals(intent.getStringExtra("travelSts"))) {
			travel_travelStsText.setText("审核通过");
			travel_travelStsText.setTextColor(0xFF3366CC);
		} else if ("3".equals(intent.getStringExtra("travelSts"))) {
			travel_travelStsText.setText("审核未通过");
			travel_travelStsText.setTextColor(0xFFDB4453);
		}
		travel_titleText.setText(intent.getStringExtra("title"));
		travel_timeText.setText(intent.getStringExtra("creTime"));
	}

	public TextView getTravel_contentText() {
		return travel_contentText;
	}

	public void setTravel_contentText(TextView travel_contentText) {
		this.travel_contentText = travel_contentText;
	}

	/**
	 * This getter and setter pair works on travel_travelStsText despite the "stateText" name.
	 */
	public TextView getTravel_stateText() {
		return travel_travelStsText;
	}

	public void setTravel_stateText(TextView travel_stateText) {
		this.travel_travelStsText = travel_stateText;
	}

	public TextView getTravel_titleText() {
		return travel_titleText;
	}

	public void setTravel_titleText(TextView travel_titleText) {
		this.travel_titleText = travel_titleText;
	}

	public TextView getTravel_timeText() {
		return travel_timeText;
	}

	public void setTravel_timeText(TextView travel_timeText) {
		this.travel_timeText = travel_timeText;
	}
}
