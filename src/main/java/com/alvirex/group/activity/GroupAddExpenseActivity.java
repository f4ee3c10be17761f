/*
 * Screen that records one expense for a group. onCreate binds the annotated views with init and
 * reads the group id from the intent. It also wires a date picker that writes a padded
 * year-month-day string into time_text. On the add button, the form text is copied into the shared
 * NewGroupExpense, a progress dialog is shown and a worker thread saves it through the DAO. The
 * thread stores the Result and posts "1"; onMhandler then either reports success and finishes, or
 * shows the error, and always dismisses the dialog.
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
import com.alvirex.group.dao.SaveGroupExpense;
import com.alvirex.group.vo.NewGroupExpense;
import com.alvirex.util.DatePickOverride;
import com.alvirex.util.PMBaseAction;
import com.alvirex.util.Result;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

public class GroupAddExpenseActivity extends PMBaseAction {

	@PmComment(R.id.time_button1)
	Button time_button1;
	
	@PmComment(R.id.time_text)
	TextView time_text;
	
	@HeightProportion(15)
	@PmComment(R.id.add_layout1)
	LinearLayout add_layout1;
	
	@HeightProportion(15)
	@PmComment(R.id.add_layout2)
	LinearLayout add_layout2;
	
	@HeightProportion(15)
	@PmComment(R.id.add_layout3)
	LinearLayout add_layout3;
	
	@PmComment(R.id.add_button)
	Button add_button;
	
	@HeightProportion(5)
	@PmComment(R.id.editText3)
	EditText editText3;
	
	@PmComment(R.id.editText1)
	EditText editText1;
	
	@PmComment(R.id.editText2)
	EditText editText2;
	
	/**
	 * Read once from the "groupId" intent extra and copied into every expense this screen saves;
	 * it is null if the caller sent no such extra.
	 */
	String groupId;
	
	/**
	 * These three objects are never created with new in this class, yet the click handler and
	 * worker thread use them, so they must already be set once init has run.
	 */
	@NewObject(1)
	SaveGroupExpense dao;

	@NewObject(1)
	Result result;
	
	@NewObject(1)
	NewGroupExpense newGroupExpense;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_add_expense);
		// Every annotated view field is first used after this call, so it has to stay between
		// setContentView and the listener setup below.
		init(this, 1);
		groupId = getIntent().getStringExtra("groupId");
		//初始化日期选择框
		DatePickOverride data2 = getNewDatePicker(this,new DatePickerDialog.OnDateSetListener() {
			// monthOfYear is zero-based, hence the +1. Single digits get a leading zero: month
			// index 2 and day 5 give month "03" and day "05", so the text reads year-03-05.
			public void onDateSet(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				String month = "";
				String day = "";
				if (String.valueOf(monthOfYear + 1).length() <= 1) {
					month += "0" + (monthOfYear + 1);
				} else {
					month = String.valueOf(monthOfYear + 1);
				}
				if (String.valueOf(dayOfMonth).length() <= 1) {
					day += "0" + dayOfMonth;
				} else {
					day = String.valueOf(dayOfMonth);
				}
				time_text.setText(year + "-" + month + "-"
						+ day);
			}
		}, 3);
		// The picker is kept as the button's tag, so the click listener takes it from the clicked
		// view instead of holding its own reference.
		time_button1.setTag(data2);
		time_button1.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				DatePickOverride data = (DatePickOverride) v.getTag();
				data.show();
			}
		});
		
		// Each tap overwrites the fields of the same NewGroupExpense. Amount and time go in as raw
		// text with no check, and the time is whatever time_text shows, even if no date was ever
		// picked.
		add_button.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				newGroupExpense.setItem(editText1.getText().toString());
				newGroupExpense.setAmount(editText2.getText().toString());
				newGroupExpense.setExpenseTime(time_text.getText().toString());
				newGroupExpense.setMemo(editText3.getText().toString());
				newGroupExpense.setGroupId(groupId);
				// Needs ConstantList.user and its guide to be set; otherwise this line throws
				// before the dialog or thread starts.
				newGroupExpense.setGuideId(ConstantList.user.getGuide().getGuideId());
				alertDialogView(0);
				startThread(new onLoadThread(1));
			}
		});
	}
	
	/**
	 * Runs the save away from the UI thread; it hands its outcome over only through the result
	 * field and the "1" message.
	 */
	class onLoadThread extends Thread{
		int cz;
		public onLoadThread(int cz){
			this.cz = cz;
		}
		public void run(){
			try {
				// "1" is posted for every outcome; a null result or an exception leaves result
				// null, which the handler reports as a network error.
				if(cz == 1){
					result = dao.getObject(newGroupExpense);
					sendHandlerMeassage("1");
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
				sendHandlerMeassage("1");
			}
		}
	}
	
	/**
	 * Runs for every posted message and reads the result field the worker set just before posting.
	 */
	@Override
	public void onMhandler(String msg) {
		if(msg.equals("1")){
			if(result != null){
				// Code 0 means the server accepted the expense; any other code shows the server's
				// own message and leaves the form open for another try.
				if(result.getCode() == 0){
					alertMessage("提示", "保存成功");
					// The int argument picks the Activity result-code method, not the
					// setResult(Result) setter below, so the calling screen receives 1.
					setResult(1);
					finish();
					overridePendingTransition(R.anim.anim_window_close_in,R.anim.anim_window_close_out);
				}else{
					alertMessage("错误", result.getMsg());
				}
			}else{
				alertMessage("错误", "网络异常");
			}
		}
		// Reached on every path, so the progress dialog opened by the add button is always
		// dismissed.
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

	public SaveGroupExpense getDao() {
		return dao;
	}

	public void setDao(SaveGroupExpense dao) {
		this.dao = dao;
	}

	public Result getResult() {
		return result;
	}

	/**
	 * Overloads the Activity's setResult(int); passing an int still reaches the Activity method.
	 */
	public void setResult(Result result) {
		this.result = result;
	}

	public NewGroupExpense getNewGroupExpense() {
		return newGroupExpense;
	}

	public void setNewGroupExpense(NewGroupExpense newGroupExpense) {
		this.newGroupExpense = newGroupExpense;
	}
}
