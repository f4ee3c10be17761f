/*
 * Edits the two search filters for the recruitment list. It pre-fills them from the caller's
 * extras. Search returns both texts, possibly empty, with result code 1. Reset only clears the
 * fields and returns nothing.
 */
package com.alvirex.recruitment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvirex.R;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

public class RecruitmentSeanActivity extends PMBaseAction {
	@HeightProportion(15)
	@PmComment(R.id.taName)
	EditText taName;
	@HeightProportion(15)
	@PmComment(R.id.positionName)
	EditText positionName;
	@HeightProportion(15)
	@PmComment(R.id.searchButton)
	Button searchButton;
	@PmComment(R.id.reset)
	LinearLayout reset;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.recruitment_search);
		this.init(this,1);
		Intent intent = getIntent();
		// A missing or empty extra leaves the field at its layout default.
		if(intent.getStringExtra("taName")!=null && !intent.getStringExtra("taName").equals("")){
			taName.setText(intent.getStringExtra("taName"));
		}
		if(intent.getStringExtra("positionName")!=null && !intent.getStringExtra("positionName").equals("")){
			positionName.setText(intent.getStringExtra("positionName"));
		}
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("taName",taName.getText().toString());
				intent.putExtra("positionName", positionName.getText().toString());
				// Result code 1 is the value RecruitmentActivity checks. Leaving by other means
				// returns no filters, so the list is not reloaded.
				setResult(1,intent);
				closeActivity();
			}
		});
		reset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing takes effect only if Search is pressed afterwards; empty strings are
				// then sent as the filters.
				taName.setText("");
				positionName.setText("");
			}
		});
	}
}
