/*
 * Edits one group expense: it fills the item, amount, memo and date fields from the GroupExpense
 * passed in the intent and lets the user pick a new date. On confirmation it copies the fields
 * into edtGroupExpense and sends it through dao on a background onLoadThread. The thread stores
 * the reply in result and calls sendHandlerMeassage("1"). onMhandler then reads result, shows
 * success or the error, and on success finishes with result code 1.
 */
package com.alvirex.group.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.alvirex.group.dao.UpdateGroupExpense;
import com.alvirex.group.vo.EdtGroupExpense;
import com.alvirex.group.vo.GroupExpense;
import com.alvirex.util.DatePickOverride;
import com.alvirex.util.PMBaseAction;
import com.alvirex.util.Result;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;

public class GroupUpdateExpenseActivity extends PMBaseAction {//修改团队花销

	@PmComment(R.id.add_layout1)
	@HeightProportion(15)
	LinearLayout add_layout1;
	@PmComment(R.id.add_layout2)
	@HeightProportion(15)
	LinearLayout add_layout2;
	@PmComment(R.id.add_layout3)
	@HeightProportion(15)
	LinearLayout add_layout3;
	@PmComment(R.id.time_button1)
	Button time_button1;
	@PmComment(R.id.add_button)
	Button add_button;
	@PmComment(R.id.time_text)
	TextView time_text;
	@PmComment(R.id.editText1)
	EditText editText1;
	@PmComment(R.id.editText2)
	EditText editText2;
	@PmComment(R.id.editText3)
	@HeightProportion(5)
	EditText editText3;
	
	@NewObject(1)
	UpdateGroupExpense dao;
	@NewObject(1)
	Result result;
	@NewObject(1)
	EdtGroupExpense edtGroupExpense;
	GroupExpense groupExpense;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_update_expense);
		
		// The annotated fields read below are never assigned in this class, so the lines that
		// follow rely on them being non-null once this call returns.
		this.init(this, 1);
		// getSerializableExtra returns null when the caller put no "groupExpense" extra, and the
		// next line would then throw, so the launching screen must always supply it.
		groupExpense = (GroupExpense) getIntent().getSerializableExtra("groupExpense");//取出传值

		editText1.setText(groupExpense.getItem());
		editText2.setText(groupExpense.getAmount());
		editText3.setText(groupExpense.getMemo());
		time_text.setText(groupExpense.getExpenseTime());
		
		// 获取时间
		DatePickOverride data2 = getNewDatePicker(this,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						String month = "";
						String day = "";
						// monthOfYear is zero-based, hence the + 1, and single digits get a
						// leading zero: monthOfYear 2 and dayOfMonth 5 give "03" and "05".
						if (String.valueOf(monthOfYear + 1).length() <= 1) {
							month += "0" + (monthOfYear + 1);
						} else {
							month += String.valueOf(monthOfYear + 1);
						}
						if (String.valueOf(dayOfMonth).length() <= 1) {
							day += "0" + (dayOfMonth);
						} else {
							day += String.valueOf(dayOfMonth);
						}

						time_text.setText(year + "-" + month + "-" + day);

					}
				}, 3);
		// The picker is stored as the button's tag and read back in onClick, so the same dialog
		// instance is shown on every click.
		time_button1.setTag(data2);//添加标记
		time_button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DatePickOverride data = (DatePickOverride) v.getTag();
				data.show();
			}
		});
		
		add_button.setOnClickListener(new View.OnClickListener() {//修改之后，点击确认修改

			@Override
			public void onClick(View v) {
				// The id comes from the original expense so the update targets that record; the
				// other values are read from the widgets at click time, overwriting what the
				// shared edtGroupExpense held from an earlier click.
				edtGroupExpense.setExpenseId(groupExpense.getExpenseId());
				edtGroupExpense.setItem(editText1.getText().toString());
				edtGroupExpense.setAmount(editText2.getText().toString());
				edtGroupExpense.setExpenseTime(time_text.getText().toString());
				edtGroupExpense.setMemo(editText3.getText().toString());
				
				// Paired with alertDialogView(1) at the end of onMhandler.
				alertDialogView(0);
				startThread(new onLoadThread(1));
			}
		});
	}

	
	
	@Override
	public void onMhandler(String msg) {
		// Only message "1", sent by onLoadThread, is interpreted, but alertDialogView(1) below
		// runs for any message.
		if(msg.equals("1")){
			if(result!=null){
				if(result.getCode()==0){
					alertMessage("提示", "修改成功");
					// An int argument resolves to Activity.setResult(int), not the
					// setResult(Result) setter below, so the caller receives result code 1.
					setResult(1);
					finish();
					overridePendingTransition(R.anim.anim_window_close_in, R.anim.anim_window_close_out);
				}else{
					alertMessage("错误", result.getMsg());
				}
			}else{
				alertMessage("错误", "网络异常");
			}
		}
		
		alertDialogView(1);
	}



	public LinearLayout getAdd_layout1() {
		return add_layout1;
	}
	public void setAdd_layout1(LinearLayout add_layout1) {
		this.add_layout1 = add_layout1;
	}
	public LinearLayout getAdd_layout2() {
		return add_layout2;
	}
	public void setAdd_layout2(LinearLayout add_layout2) {
		this.add_layout2 = add_layout2;
	}
	public LinearLayout getAdd_layout3() {
		return add_layout3;
	}
	public void setAdd_layout3(LinearLayout add_layout3) {
		this.add_layout3 = add_layout3;
	}
	public Button getTime_button1() {
		return time_button1;
	}
	public void setTime_button1(Button time_button1) {
		this.time_button1 = time_button1;
	}
	public Button getAdd_button() {
		return add_button;
	}
	public void setAdd_button(Button add_button) {
		this.add_button = add_button;
	}
	public TextView getTime_text() {
		return time_text;
	}
	public void setTime_text(TextView time_text) {
		this.time_text = time_text;
	}
	public EditText getEditText1() {
		return editText1;
	}
	public void setEditText1(EditText editText1) {
		this.editText1 = editText1;
	}
	public EditText getEditText2() {
		return editText2;
	}
	public void setEditText2(EditText editText2) {
		this.editText2 = editText2;
	}
	public EditText getEditText3() {
		return editText3;
	}
	public void setEditText3(EditText editText3) {
		this.editText3 = editText3;
	}
	public UpdateGroupExpense getDao() {
		return dao;
	}
	public void setDao(UpdateGroupExpense dao) {
		this.dao = dao;
	}
	public Result getResult() {
		return result;
	}
	/**
	 * Shares the name of Activity's setResult but only replaces the field and sets no activity
	 * result.
	 */
	public void setResult(Result result) {
		this.result = result;
	}
	public EdtGroupExpense getEdtGroupExpense() {
		return edtGroupExpense;
	}
	public void setEdtGroupExpense(EdtGroupExpense edtGroupExpense) {
		this.edtGroupExpense = edtGroupExpense;
	}
	public GroupExpense getGroupExpense() {
		return groupExpense;
	}
	public void setGroupExpense(GroupExpense groupExpense) {
		this.groupExpense = groupExpense;
	}
	

	/**
	 * Runs the update off the UI thread; cz picks the operation, only 1 is handled, and any other
	 * value makes run do nothing.
	 */
	class onLoadThread extends Thread {//线程启动后按cz执行对应操作
		
		int cz;
		
		public onLoadThread(int cz) {

			this.cz = cz;
		}

		@Override
		public void run() {
			
			if(cz ==1){
				try {
					// "1" is sent for every outcome; if this throws or returns null, result is null
					// and onMhandler reports a network error.
					result = dao.getObject(edtGroupExpense);
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					// Clearing result drops any value left by an earlier save, so onMhandler
					// cannot report a stale outcome.
					result = null;
					sendHandlerMeassage("1");
				}
			}
			
			
		}
	}
}
