/*
 * Lets the user edit a search keyword, prefilled from the keyword extra, and returns it to the
 * screen that opened this one. Reset clears the field. Tapping the field shows the cursor, and the
 * search button hides it again. The button then puts the field's text, which may be empty, into a
 * result intent with result code 1 and closes the screen. The notice list reloads from page one
 * with that keyword when it receives the result.
 */
package com.alvirex.notice.activity;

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

public class NoticeSearchActivity extends PMBaseAction {

	@PmComment(R.id.searchText)
	EditText searchText;
	@PmComment(R.id.searchButton)
	@HeightProportion(15)
	Button searchButton;
	@PmComment(R.id.search_layout1)
	@HeightProportion(15)
	LinearLayout search_layout1;
	@PmComment(R.id.reset)
	LinearLayout reset;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		setContentView(R.layout.notice_search);
		this.init(this, 1);
		Intent intent = getIntent();
		// A missing keyword extra gives null, which the field shows as empty text.
		searchText.setText(intent.getStringExtra("keyword"));


		reset.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			searchText.setText("");
				
			}
		});
		
		
		searchText.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchText.setCursorVisible(true);

				
			}
		});
		searchButton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchText.setCursorVisible(false);
				// hand the keyword back to the notice list
				Intent intent = new Intent();
				intent.putExtra("keyword", searchText.getText().toString());
				// The list checks only that the data intent is not null, not this result code.
				setResult(1, intent);
				closeActivity();
				

			
			}
		});
		
	}
	public EditText getSearchText() {
		return searchText;
	}
	public void setSearchText(EditText searchText) {
		this.searchText = searchText;
	}
	public Button getSearchButton() {
		return searchButton;
	}
	public void setSearchButton(Button searchButton) {
		this.searchButton = searchButton;
	}
	public LinearLayout getSearch_layout1() {
		return search_layout1;
	}
	public void setSearch_layout1(LinearLayout search_layout1) {
		this.search_layout1 = search_layout1;
	}
	public LinearLayout getReset() {
		return reset;
	}
	public void setReset(LinearLayout reset) {
		this.reset = reset;
	}
	
	
}
