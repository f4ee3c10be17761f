/*
 * Holds the two text views of one sign-in list row, each tied by its annotation to a layout id,
 * with plain getters and setters and no logic of its own.
 */
package com.alvirex.group.Item;

import android.widget.TextView;

import com.alvirex.R;
import com.prirovik.reflection.notes.PmComment;

public class GroupSigninListItem {

	/**
	 * Both fields start null and stay null until something assigns them, so callers must fill the
	 * holder before using the getters.
	 */
	@PmComment(R.id.group_signin_text1)
	TextView group_signin_text1;

	@PmComment(R.id.group_signin_text2)
	TextView group_signin_text2;

	public TextView getGroup_signin_text1() {
		return group_signin_text1;
	}

	public void setGroup_signin_text1(TextView group_signin_text1) {
		this.group_signin_text1 = group_signin_text1;
	}

	public TextView getGroup_signin_text2() {
		return group_signin_text2;
	}

	public void setGroup_signin_text2(TextView group_signin_text2) {
		this.group_signin_text2 = group_signin_text2;
	}
	
	
}
