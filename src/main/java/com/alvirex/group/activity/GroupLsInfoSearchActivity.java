/*
 * Edits a set of search criteria that arrives as a serializable map under the "mapstr" extra, and
 * returns the edited map as the activity result. onCreate copies the map's values into five text
 * fields and two status labels. Each label's tag holds the code for the status it shows. Two date
 * pickers write dashed dates into the third and fourth fields, two alert dialogs let the user pick
 * a status, and a reset control clears everything. The search button writes every field back into
 * the same map instance under the keys it was read from, returns it with result code 1 and closes
 * the screen.
 */
package com.alvirex.group.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.alvirex.group.Item.GroupSearchGroupStsItem;
import com.alvirex.group.Item.GroupSearchGuideStsItem;
import com.alvirex.util.DatePickOverride;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

import java.io.Serializable;
import java.util.Map;

public class GroupLsInfoSearchActivity extends PMBaseAction {
	@HeightProportion(18)
	@PmComment(R.id.search_layout1) LinearLayout search_layout1;
	@HeightProportion(18)
	@PmComment(R.id.search_layout2) LinearLayout search_layout2;
	@HeightProportion(18)
	@PmComment(R.id.search_layout3) LinearLayout search_layout3;
	@HeightProportion(18)
	@PmComment(R.id.search_layout4) LinearLayout search_layout4;
	@HeightProportion(18)
	@PmComment(R.id.search_layout5) LinearLayout search_layout5;
	@HeightProportion(18)
	@PmComment(R.id.search_layout6) LinearLayout search_layout6;
	@HeightProportion(18)
	@PmComment(R.id.search_layout7) LinearLayout search_layout7;
	@PmComment(R.id.search_ed1) EditText search_ed1;
	@PmComment(R.id.search_ed2) EditText search_ed2;
	@PmComment(R.id.search_ed3) EditText search_ed3;
	@PmComment(R.id.search_ed4) EditText search_ed4;
	@PmComment(R.id.search_ed5) EditText search_ed5;
	@PmComment(R.id.groupsts_text) TextView  groupsts_text;
	@PmComment(R.id.guidests_text) TextView  guidests_text;
	@PmComment(R.id.time_button1)  Button    time_button1;
	@PmComment(R.id.time_button2)  Button    time_button2;
	@HeightProportion(15)
	@PmComment(R.id.search_button) Button    search_button;
	@PmComment(R.id.reset) LinearLayout reset;
	AlertDialog  groStsAlert;
	AlertDialog  guiStsAlert;
	/**
	 * The criteria map received in onCreate; the search button changes and returns this same
	 * instance, so any keys it does not write pass through unchanged.
	 */
	Map map;
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.activity_group_ls_info_search);
		 init(this,0);
		 // Every key read below must be present with a non-null value, because toString is called
		 // on each one.
		 map=(Map) getIntent().getSerializableExtra("mapstr");
		 search_ed1.setText(map.get("groupSn").toString());
		 search_ed2.setText(map.get("groupName").toString());
		 search_ed3.setText(map.get("departTimeStart").toString());
		 search_ed4.setText(map.get("departTimeEnd").toString());
		 search_ed5.setText(map.get("taName").toString());
		 groupsts_text.setText(map.get("groupSts").toString());
		 guidests_text.setText(map.get("guideSts").toString());
		 groupsts_text.setTag(map.get("groupStsTag").toString());
		 guidests_text.setTag(map.get("guideStsTag").toString());
		 // The picker is stored as time_button1's tag, and the click listener takes it from there.
		 DatePickOverride data1=getNewDatePicker(this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
					    String month="";String day="";
						// DatePicker months are zero-based, so 1 is added; one-digit values get a
						// leading 0. For example, monthOfYear 2 gives "03" and dayOfMonth 5 gives
						// "05", so the field reads year-03-05.
						if(String.valueOf(monthOfYear+1).length()<=1){
							month=month+"0"+(monthOfYear+1);
						}else{
							month=String.valueOf(monthOfYear+1);
						}
						if(String.valueOf(dayOfMonth).length()<=1){
							day=day+"0"+(dayOfMonth);
						}else{
							day =String.valueOf(dayOfMonth);
						}
						search_ed3.setText(year+"-"+month+"-"+day);	
					}	
			}, 3);
		 // Same formatting as the first picker, but the result goes to search_ed4, the end of the
		 // departure range.
		 DatePickOverride data2=getNewDatePicker(this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
					    String month="";String day="";
						if(String.valueOf(monthOfYear+1).length()<=1){
							month=month+"0"+(monthOfYear+1);
						}else{
							month=String.valueOf(monthOfYear+1);
						}
						if(String.valueOf(dayOfMonth).length()<=1){
							day=day+"0"+(dayOfMonth);
						}else{
							day =String.valueOf(dayOfMonth);
						}
						search_ed4.setText(year+"-"+month+"-"+day);	
					}
				
			}, 3);
		 time_button1.setTag(data1);
		 time_button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 // The picker is read back from the clicked view's tag rather than captured, so
				 // replacing that tag changes which picker opens.
				 DatePickOverride data=(DatePickOverride) v.getTag();
				 data.show();
			}
		});
		 time_button2.setTag(data2);
		 time_button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 DatePickOverride data=(DatePickOverride) v.getTag();
				 data.show();
			}
		});
		// Each click builds a new dialog and item and overwrites groStsAlert, so the option
		// listeners dismiss the most recently created dialog.
		search_layout6.setOnClickListener(new View.OnClickListener() {
			 
			@Override
			public void onClick(View v) {
				groStsAlert = new AlertDialog.Builder(GroupLsInfoSearchActivity.this).create(); 
		        // The dialog is shown before its window content is replaced, because AlertDialog
		        // installs its own layout when it is first shown and would otherwise override the
		        // custom view.
		        groStsAlert.show(); 
		        final GroupSearchGroupStsItem groStsItem=new GroupSearchGroupStsItem();
		        View groStsView=getInFlaterView(R.layout.activity_group_search_group_sts);
		        // The item's getters are used only after createItem has received the item and the
		        // inflated view.
		        createItem(groStsItem, groStsView);
		        groStsAlert.getWindow().setContentView(groStsView); 
		        groStsAlert.getWindow().setGravity(Gravity.CENTER); 
		        groStsItem.getGroupSts1().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						groStsAlert.dismiss();
						// Each option sets the label text and a code tag of 0, 1 or 2; the search
						// button returns the tag as groupStsTag and the text as groupSts.
						groupsts_text.setText("未生效");
						groupsts_text.setTag("0");
					}
				});
		        groStsItem.getGroupSts2().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						groStsAlert.dismiss();
						groupsts_text.setText("已生效");
						groupsts_text.setTag("1");
					}
				});
		        groStsItem.getGroupSts3().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						groStsAlert.dismiss();
						groupsts_text.setText("已取消"); 
						groupsts_text.setTag("2");
					}
				});
			}
		});
		// Same pattern as the group status dialog, with two options tagged 0 and 1; here the view
		// is inflated before the dialog is shown, and no gravity is set.
		search_layout7.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				final GroupSearchGuideStsItem guiStsItem=new GroupSearchGuideStsItem();
				View guiStsView=getInFlaterView(R.layout.activity_group_search_guide_sts);
		        createItem(guiStsItem, guiStsView);
		        guiStsAlert = new AlertDialog.Builder(GroupLsInfoSearchActivity.this).create(); 
		        guiStsAlert.show(); 
		        guiStsAlert.getWindow().setContentView(guiStsView); 
		        guiStsItem.getGuideSts1().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
							guiStsAlert.dismiss();
							guidests_text.setText("未确认");
							guidests_text.setTag("0");
					}
				});
		        guiStsItem.getGuideSts2().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
							guiStsAlert.dismiss();
							guidests_text.setText("已确认");
							guidests_text.setTag("1");
					}
				});
			}

			 
		});
		// Clears the fields and sets both tags to the empty string; the map keeps its old values
		// until the search button writes these cleared ones into it.
		reset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				search_ed1.setText("");
				 search_ed2.setText("");
				 search_ed3.setText("");
				 search_ed4.setText("");
				 search_ed5.setText("");
				 ConstantList.setTextViewNull(groupsts_text);
				 ConstantList.setTextViewNull(guidests_text);
				 groupsts_text.setTag("");
				 guidests_text.setTag("");
			}
		});
		 search_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Values are stored as shown, so an empty field stores an empty string; no field
				// is checked before it is stored.
				map.put("groupSn", search_ed1.getText().toString());
				map.put("groupName", search_ed2.getText().toString());
				map.put("departTimeStart", search_ed3.getText().toString());
				map.put("departTimeEnd", search_ed4.getText().toString());
				map.put("taName", search_ed5.getText().toString());
				map.put("groupSts", groupsts_text.getText().toString());
				map.put("guideSts", guidests_text.getText().toString());  
				// The tags are stored as the objects held on the labels, which are the strings set
				// on this screen or read from the incoming map.
				map.put("groupStsTag", groupsts_text.getTag());
				map.put("guideStsTag", guidests_text.getTag()); 
				Bundle b=new Bundle();
				// The cast holds because the map arrived through getSerializableExtra.
				b.putSerializable("mapstr",(Serializable)map);
				// Uses result code 1 and puts the map under "mapstr", the same key onCreate reads,
				// so the caller can pass it straight back into this screen.
				setResult(1, new Intent().putExtras(b));
				finish();
				// Called after finish to apply the closing animation pair.
				overridePendingTransition(R.anim.anim_window_close_in, R.anim.anim_window_close_out);
			}
		});
	}
	/**
	 * Plain accessors; a setter only replaces the field, while the listeners registered in
	 * onCreate stay on the views that were bound at that time.
	 */
	public LinearLayout getSearch_layout1() {
		return search_layout1;
	}
	public void setSearch_layout1(LinearLayout search_layout1) {
		this.search_layout1 = search_layout1;
	}
	public LinearLayout getSearch_layout2() {
		return search_layout2;
	}
	public void setSearch_layout2(LinearLayout search_layout2) {
		this.search_layout2 = search_layout2;
	}
	public LinearLayout getSearch_layout3() {
		return search_layout3;
	}
	public void setSearch_layout3(LinearLayout search_layout3) {
		this.search_layout3 = search_layout3;
	}
	public LinearLayout getSearch_layout4() {
		return search_layout4;
	}
	public void setSearch_layout4(LinearLayout search_layout4) {
		this.search_layout4 = search_layout4;
	}
	public LinearLayout getSearch_layout5() {
		return search_layout5;
	}
	public void setSearch_layout5(LinearLayout search_layout5) {
		this.search_layout5 = search_layout5;
	}
	public LinearLayout getSearch_layout6() {
		return search_layout6;
	}
	public void setSearch_layout6(LinearLayout search_layout6) {
		this.search_layout6 = search_layout6;
	}
	public LinearLayout getSearch_layout7() {
		return search_layout7;
	}
	public void setSearch_layout7(LinearLayout search_layout7) {
		this.search_layout7 = search_layout7;
	}
	public EditText getSearch_ed1() {
		return search_ed1;
	}
	public void setSearch_ed1(EditText search_ed1) {
		this.search_ed1 = search_ed1;
	}
	public EditText getSearch_ed2() {
		return search_ed2;
	}
	public void setSearch_ed2(EditText search_ed2) {
		this.search_ed2 = search_ed2;
	}
	public EditText getSearch_ed3() {
		return search_ed3;
	}
	public void setSearch_ed3(EditText search_ed3) {
		this.search_ed3 = search_ed3;
	}
	public EditText getSearch_ed4() {
		return search_ed4;
	}
	public void setSearch_ed4(EditText search_ed4) {
		this.search_ed4 = search_ed4;
	}
	public EditText getSearch_ed5() {
		return search_ed5;
	}
	public void setSearch_ed5(EditText search_ed5) {
		this.search_ed5 = search_ed5;
	}
	public TextView getGroupsts_text() {
		return groupsts_text;
	}
	public void setGroupsts_text(TextView groupsts_text) {
		this.groupsts_text = groupsts_text;
	}
	public TextView getGuidests_text() {
		return guidests_text;
	}
	public void setGuidests_text(TextView guidests_text) {
		this.guidests_text = guidests_text;
	}
	public Button getTime_button1() {
		return time_button1;
	}
	public void setTime_button1(Button time_button1) {
		this.time_button1 = time_button1;
	}
	public Button getTime_button2() {
		return time_button2;
	}
	public void setTime_button2(Button time_button2) {
		this.time_button2 = time_button2;
	}
	public Button getSearch_button() {
		return search_button;
	}
	public void setSearch_button(Button search_button) {
		this.search_button = search_button;
	}

}
