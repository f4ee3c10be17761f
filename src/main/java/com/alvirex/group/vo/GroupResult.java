package com.alvirex.group.vo;

import com.alvirex.util.Result;

/**
 * Carries a group query's Result along with the Group.
 */
public class GroupResult {

	Result result;
	Group group;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

}
