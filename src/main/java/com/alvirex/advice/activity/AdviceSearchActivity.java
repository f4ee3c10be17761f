/*
 * Shows a search screen whose text box starts with the launching intent's "title" extra. Tapping
 * the search button hands the edited text back to the caller as result code 1, in a new "title"
 * extra, and then closes the screen. onCreate reads the annotated view fields right after
 * setContentView and init(this, 1), so they must be non-null by then. The getters and setters only
 * read or replace those fields.
 */
package com.alvirex.advice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alvirex.R;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

public class AdviceSearchActivity extends PMBaseAction {

	@PmComment(R.id.searchText1)
	EditText searchText1;

	@HeightProportion(15)
	@PmComment(R.id.searchButton1)
	Button searchButton1;
	
	@HeightProportion(15)
	@PmComment(R.id.search_layout1)
	LinearLayout search_layout1;
	
	@PmComment(R.id.reset)
	LinearLayout reset;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.advice_search);
		init(this, 1);
		Intent intent = getIntent();
		// If the caller sent no "title" extra, getStringExtra returns null, and TextView treats a
		// null text as empty, so the box starts blank.
		searchText1.setText(intent.getStringExtra("title"));
		
		reset.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing only empties the box; nothing goes back to the caller until the search
				// button is tapped.
				searchText1.setText("");
			}
		});
		searchText1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	searchText1.setCursorVisible(true);  //设置输入框中的光标可见
                
            }
        });
		searchButton1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the cursor again, undoing what the click on the text box turned on.
				searchText1.setCursorVisible(false);
				Intent intent = new Intent();  
				intent.putExtra("title", searchText1.getText().toString());
				// Result code 1 is a plain int and not RESULT_OK (-1), so the caller must compare
				// against 1 to pick up the "title" extra.
				setResult(1, intent);
				closeActivity();
			}
		});
	}

	/**
	 * getSearchButton/setSearchButton and getSearchButton1/setSearchButton1 read and write the
	 * same field, searchButton1.
	 */
	public Button getSearchButton() {
		return searchButton1;
	}

	public void setSearchButton(Button searchButton) {
		this.searchButton1 = searchButton;
	}

	public EditText getSearchText1() {
		return searchText1;
	}

	public void setSearchText1(EditText searchText) {
		this.searchText1 = searchText;
	}

	public Button getSearchButton1() {
		return searchButton1;
	}

	public void setSearchButton1(Button searchButton1) {
		this.searchButton1 = searchButton1;
	}

	public LinearLayout getSearch_layout1() {
		return search_layout1;
	}

	public void setSearch_layout1(LinearLayout search_layout) {
		this.search_layout1 = search_layout;
	}

	public LinearLayout getReset() {
		return reset;
	}

	public void setReset(LinearLayout reset) {
		this.reset = reset;
	}
	
}
