/*
 * Date picker dialog whose last argument sets how much of the date is picked and shown in the
 * title: 1 year, 2 year and month, 3 full date, with Chinese year, month and day suffixes.
 * onDateChanged rebuilds the same title on every spinner change.
 */
package com.alvirex.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

public class DatePickOverride extends DatePickerDialog {
	int _num = 0;	
	
	public DatePickOverride(Context context,
			OnDateSetListener callBack, int year, int monthOfYear,
			int dayOfMonth,int num) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		_num=num;
		// Mode 1 hides the month and day spinners, looked up by the platform's internal ids; num
		// outside 1 to 3 keeps every spinner and the default title.
		if (_num==1) {
			this.setTitle(year + "年");
			getDatePicker().findViewById(Resources.getSystem().getIdentifier("month", "id", "android"))
					.setVisibility(View.GONE);
			getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"))
					.setVisibility(View.GONE);
		}
		else if(_num==2){
			// Months arrive zero-based, so 0 is shown as 1月.
			this.setTitle(year + "年" + (monthOfYear + 1 )+ "月");
			getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"))
					.setVisibility(View.GONE);
		}
		else if(_num==3){
			this.setTitle(year + "年" + (monthOfYear + 1 )+ "月"+dayOfMonth+"日");
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
		if (_num==1) {
			this.setTitle(year + "年");
		}
		else if(_num==2){
			this.setTitle(year + "年" + (month + 1 )+ "月");
		}
		else if(_num==3){
			this.setTitle(year + "年" + (month + 1 )+ "月"+day+"日");
		}
	}

}
