/*
 * Holds the views of one notice row: two TextViews and a LinearLayout, each tagged with its R.id
 * view id, with the two TextViews also carrying HeightProportion(18). It has only plain getters
 * and setters and no logic.
 */
package com.alvirex.notice.vo;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

public class NoticeMsgItem {
	
	
	@PmComment(R.id.userText)
	@HeightProportion(18)
	TextView userText;
	@PmComment(R.id.timeText)
	@HeightProportion(18)
	TextView timeText;
	@PmComment(R.id.notice_layout)
	LinearLayout notice_layout;
	
	public TextView getUserText() {
		return userText;
	}
	public void setUserText(TextView userText) {
		this.userText = userText;
	}
	public TextView getTimeText() {
		return timeText;
	}
	public void setTimeText(TextView timeText) {
		this.timeText = timeText;
	}
	public LinearLayout getNotice_layout() {
		return notice_layout;
	}
	public void setNotice_layout(LinearLayout notice_layout) {
		this.notice_layout = notice_layout;
	}
  
	

}
