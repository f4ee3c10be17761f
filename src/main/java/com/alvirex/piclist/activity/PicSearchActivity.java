/*
 * Edits the name filter of a search map handed in by the caller and returns it. The map arrives as
 * the "mapstr" extra and its "name" fills the text field. Pressing search writes the field back
 * into the same map and finishes with result code 2 and the map under "mapstr"; reset only clears
 * the field.
 */
package com.alvirex.piclist.activity;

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

import java.io.Serializable;
import java.util.Map;

public class PicSearchActivity extends PMBaseAction {

	@PmComment(R.id.search_ed1)
	EditText search_ed1;

	@HeightProportion(15)
	@PmComment(R.id.search_layout1)
	LinearLayout search_layout1;

	@HeightProportion(15)
	@PmComment(R.id.search_button)
	Button search_button;

	@PmComment(R.id.reset)
	LinearLayout reset;

	/**
	 * Shared by onCreate and the search listener; it is changed in place and sent back as the
	 * result.
	 */
	Map map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic_search);
		init(this, 0);
		{
			// The extra must be a map holding a non-null "name", or toString throws on the next
			// line.
			map = (Map) getIntent().getSerializableExtra("mapstr");
			search_ed1.setText(map.get("name").toString());
		}
		search_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				map.put("name", search_ed1.getText().toString());
				Bundle data = new Bundle();
				data.putSerializable("mapstr", (Serializable) map);
				setResult(2, new Intent().putExtras(data));
				finish();
				overridePendingTransition(R.anim.anim_window_close_in, R.anim.anim_window_close_out);
			}
		});
		reset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				search_ed1.setText("");
			}
		});
	}
}
