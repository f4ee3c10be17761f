/*
 * Holds a locate command's group id, group detail id, time window and cycle as raw strings.
 * Nothing checks that startTime comes before endTime or that cycle is numeric, so callers must
 * validate both before using them.
 */
package com.alvirex.login.vo;

/**
 * 定位指令: which group to locate, between which times and how often.
 */
public class LocCommand {

	String groupId;
	String groupDtlId;
	String startTime;
	String endTime;
	String cycle;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupDtlId() {
		return groupDtlId;
	}

	public void setGroupDtlId(String groupDtlId) {
		this.groupDtlId = groupDtlId;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getCycle() {
		return cycle;
	}

	public void setCycle(String cycle) {
		this.cycle = cycle;
	}

}
