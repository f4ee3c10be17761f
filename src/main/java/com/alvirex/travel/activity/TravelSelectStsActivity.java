/*
 * A status picker screen with four rows, one per review status. A tap on a row returns result code
 * 1 with the status code in "sts" and its label in "Ststext", then closes. These are the keys and
 * codes TravelSearchActivity.onActivityResult reads. Leaving without a tap sets no result of its
 * own, so the caller receives no data and its handler does nothing.
 */
package com.alvirex.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alvirex.R;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.PmComment;

public class TravelSelectStsActivity extends PMBaseAction {
	
	
	
	/**
	 * The four rows map in order to codes "0" to "3"; the layout ids come from the
	 * travel_search_alertview layout set in onCreate.
	 */
	@PmComment(R.id.travel_search_alert_view_item1)
	RelativeLayout travel_search_alert_view_item1;
	
	@PmComment(R.id.travel_search_alert_view_item2)
	RelativeLayout travel_search_alert_view_item2;
	
	@PmComment(R.id.travel_search_alert_view_item3)
	RelativeLayout travel_search_alert_view_item3;
	
	@PmComment(R.id.travel_search_alert_view_item4)
	RelativeLayout travel_search_alert_view_item4;
	
	@PmComment(R.id.travel_search_layout)
	LinearLayout travel_search_layout;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_search_alertview);
		init(this,1);
		
		// Each listener builds a fresh intent holding both extras, because the caller reads the
		// code and copies the label as a pair.
		travel_search_alert_view_item1.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("sts","0");
				intent.putExtra("Ststext","未提交");
				// setResult comes before finish so the result is attached when the screen closes.
				setResult(1,intent);
				finish();
			}
		});
		// Second row: code "1", label "待审核".
		travel_search_alert_view_item2.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("sts","1");
				intent.putExtra("Ststext","待审核");
				setResult(1,intent);
				finish();
			}
		});
		// Third row: code "2", label "审核通过".
		travel_search_alert_view_item3.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("sts","2");
				intent.putExtra("Ststext","审核通过");
				setResult(1,intent);
				finish();
			}
		});
		// Fourth row: code "3", label "审核未通过".
		travel_search_alert_view_item4.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("sts","3");
				intent.putExtra("Ststext","审核未通过");
				setResult(1,intent);
				finish();
			}
		});
		
		
		
	}

	/**
	 * Plain accessors; a row set here after onCreate has no click listener.
	 */
	public RelativeLayout getTravel_search_alert_view_item1() {
		return travel_search_alert_view_item1;
	}

	public void setTravel_search_alert_view_item1(
			RelativeLayout travel_search_alert_view_item1) {
		this.travel_search_alert_view_item1 = travel_search_alert_view_item1;
	}

	public RelativeLayout getTravel_search_alert_view_item2() {
		return travel_search_alert_view_item2;
	}

	public void setTravel_search_alert_view_item2(
			RelativeLayout travel_search_alert_view_item2) {
		this.travel_search_alert_view_item2 = travel_search_alert_view_item2;
	}

	public RelativeLayout getTravel_search_alert_view_item3() {
		return travel_search_alert_view_item3;
	}

	public void setTravel_search_alert_view_item3(
			RelativeLayout travel_search_alert_view_item3) {
		this.travel_search_alert_view_item3 = travel_search_alert_view_item3;
	}

	public RelativeLayout getTravel_search_alert_view_item4() {
		return travel_search_alert_view_item4;
	}

	public void setTravel_search_alert_view_item4(
			RelativeLayout travel_search_alert_view_item4) {
		this.travel_search_alert_view_item4 = travel_search_alert_view_item4;
	}

	public LinearLayout getTravel_search_layout() {
		return travel_search_layout;
	}

	public void setTravel_search_layout(LinearLayout travel_search_layout) {
		this.travel_search_layout = travel_search_layout;
	}
	
}
