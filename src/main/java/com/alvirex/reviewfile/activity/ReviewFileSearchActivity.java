/*
 * Lets the user edit the name filter of a search. It reads a Map passed under "mapstr" and shows
 * its "name" entry in the text box. On search it writes the typed text back into that same map,
 * returns the map as result code 1, and closes. Reset only empties the box, and nothing is
 * returned until search is pressed.
 */
package com.alvirex.reviewfile.activity;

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

public class ReviewFileSearchActivity extends PMBaseAction {
	@PmComment(R.id.search_button)
	@HeightProportion(15)
	Button search_button;
	@PmComment(R.id.search_layout1)
	@HeightProportion(15)
	LinearLayout search_layout1;
	@PmComment(R.id.search_ed1)
	EditText search_ed1;
	@PmComment(R.id.reset)
	LinearLayout reset;
 	/**
 	 * The caller's filter map; only its "name" entry is read or changed here, and all its other
 	 * entries go back unchanged.
 	 */
 	Map map;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review_file_search);
		// The annotated view fields are used only after init has run, so the listeners below must
		// be attached after this call.
		init(this, 0);
		map = (Map)getIntent().getSerializableExtra("mapstr");
		// The caller is expected to put a "name" entry in the map, because toString is called on
		// it directly.
		search_ed1.setText(map.get("name").toString());
		search_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				map.put("name", search_ed1.getText().toString());
				Bundle bundle = new Bundle();
				bundle.putSerializable("mapstr", (Serializable)map);
				// Result code 1 together with the "mapstr" extra is what the caller receives when
				// it handles the result.
				ReviewFileSearchActivity.this.setResult(1, new Intent().putExtras(bundle));
				ReviewFileSearchActivity.this.finish();
				ReviewFileSearchActivity.this.overridePendingTransition(R.anim.anim_window_close_in, R.anim.anim_window_close_out);							
			}
		});	
		reset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
 				// Clearing the box does not touch the map; the cleared value reaches the caller
 				// only if search is pressed afterwards.
 				search_ed1.setText("");
 			}
		});
 	}
}
