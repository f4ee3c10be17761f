/*
 * A filter screen for a travel list with a title and a review status. It opens showing the filter
 * the caller passed in the extras "title" and "travelSts". A status is picked from a dialog with
 * four choices, or taken from a result with "sts" and "Ststext", the extras
 * TravelSelectStsActivity returns. Reset clears both fields. The search button hands the title and
 * status code back with result code 1 and closes.
 */
package com.alvirex.travel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.alvirex.travel.vo.Travel_search_sts_item;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

public class TravelSearchActivity extends PMBaseAction {

	@HeightProportion(15)
	@PmComment(R.id.travel_search_title)
	TextView travel_search_title;

	@HeightProportion(15)
	@PmComment(R.id.travel_search_Sts)
	TextView travel_search_Sts;

	@HeightProportion(15)
	@PmComment(R.id.travel_searchButton)
	Button travel_searchButton;
	
	/**
	 * Status code "0" to "3", or null for none; this, not the label text, is what the search
	 * button returns.
	 */
	String travelSts;
	
	AlertDialog stsDialog;
	
	AlertDialog alertdialog;
	
	/**
	 * Only reset sets this to false; when onCreate reads it, it is still true, so the caller's
	 * filter is always loaded.
	 */
	boolean initialFilter = true;
	
	@PmComment(R.id.reset)
	LinearLayout reset ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_search);
		init(this,1);
		
		Intent intent = getIntent();
		if (initialFilter) {
			// 初始化filter 上次上次过滤条件
			travel_search_title.setText(intent.getStringExtra("title"));
			travelSts = intent.getStringExtra("travelSts");
			// Codes "0" to "3" map to the same four labels the dialog uses. Any other non-null
			// code leaves the label unchanged while travelSts still keeps it. A null code passes
			// null to setText.
			if(intent.getStringExtra("travelSts")!=null){
				if(intent.getStringExtra("travelSts").equals("0")){
					travel_search_Sts.setText("未提交");
				}else if(intent.getStringExtra("travelSts").equals("1")){
					travel_search_Sts.setText("待审核");
				}else if(intent.getStringExtra("travelSts").equals("2")){
					travel_search_Sts.setText("审核通过");
				}else if(intent.getStringExtra("travelSts").equals("3")){
					travel_search_Sts.setText("审核未通过");
				}
			}else{
				travel_search_Sts.setText(intent.getStringExtra("travelSts"));
			}
		}
		
		// Clears both views and travelSts, so a search after reset returns an empty title and a
		// null status.
		reset.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				initialFilter = false;
				ConstantList.setTextViewNull(travel_search_title);
				ConstantList.setTextViewNull(travel_search_Sts);
				travelSts = null;
			}
		});
		
		travel_search_title.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				travel_search_title.setCursorVisible(true);
			}
		});

		// A new dialog is built on each tap. Each option dismisses it, then sets the label and
		// code as a pair, for example the third option gives "审核通过" and "2".
		travel_search_Sts.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				stsDialog = new AlertDialog.Builder(TravelSearchActivity.this).create();
				stsDialog.show();
				Travel_search_sts_item item = new Travel_search_sts_item();
				View view = getInFlaterView(R.layout.travel_search_travelsts);
				createItem(item, view);
				stsDialog.getWindow().setContentView(view);
				stsDialog.getWindow().setGravity(Gravity.CENTER);
				item.getTravel_search_alert_view_item1().setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						stsDialog.dismiss();
						travel_search_Sts.setText("未提交");
						travelSts="0";
					}
				});
				item.getTravel_search_alert_view_item2().setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						stsDialog.dismiss();
						travel_search_Sts.setText("待审核");
						travelSts="1";
					}
				});
				item.getTravel_search_alert_view_item3().setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						stsDialog.dismiss();
						travel_search_Sts.setText("审核通过");
						travelSts="2";
					}
				});
				item.getTravel_search_alert_view_item4().setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						stsDialog.dismiss();
						travel_search_Sts.setText("审核未通过");
						travelSts="3";
					}
				});
				

			}
		});

		// travelSts is the status shown: passed in, picked here, or null after reset. The title is
		// sent exactly as shown.
		travel_searchButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("title", travel_search_title.getText().toString());
				intent.putExtra("travelSts", travelSts);
				setResult(1,intent);
				closeActivity();
			}
		});
		
	}
	
	/**
	 * Handles request code 1 only, and only when data is present. data must carry "sts", since
	 * equals is called on it directly. Each of the four codes copies the label from "Ststext" and
	 * the code from "sts". Codes outside "0" to "3" change nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(data!=null){
			switch (requestCode) {
				case 1:
					if(data.getStringExtra("sts").equals("0")){
						travel_search_Sts.setText(data.getStringExtra("Ststext")); 
						travelSts = data.getStringExtra("sts");
					}else if(data.getStringExtra("sts").equals("1")){
						travel_search_Sts.setText(data.getStringExtra("Ststext")); 
						travelSts = data.getStringExtra("sts");
					}else if(data.getStringExtra("sts").equals("2")){
						travel_search_Sts.setText(data.getStringExtra("Ststext")); 
						travelSts = data.getStringExtra("sts");
					}else if(data.getStringExtra("sts").equals("3")){
						travel_search_Sts.setText(data.getStringExtra("Ststext")); 
						travelSts = data.getStringExtra("sts");
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Plain accessors for the view fields; listeners are attached in onCreate to the objects held
	 * then.
	 */
	public TextView getTravel_search_title() {
		return travel_search_title;
	}

	public void setTravel_search_title(TextView travel_search_title) {
		this.travel_search_title = travel_search_title;
	}

	public TextView getTravel_search_Sts() {
		return travel_search_Sts;
	}

	public void setTravel_search_Sts(TextView travel_search_Sts) {
		this.travel_search_Sts = travel_search_Sts;
	}

	public Button getTravel_searchButton() {
		return travel_searchButton;
	}

	public void setTravel_searchButton(Button travel_searchButton) {
		this.travel_searchButton = travel_searchButton;
	}

}
