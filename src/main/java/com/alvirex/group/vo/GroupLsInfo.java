package com.alvirex.group.vo;

/**
 * Summary of one group in the group list.
 */
public class GroupLsInfo {

	String adult;
	String child;
	String cityName;
	String departTime;
	String groupId;
	String groupName;
	String groupSn;
	String groupSts;
	String guideSts;
	String taName;

	public String getAdult() {
		return adult;
	}

	public void setAdult(String adult) {
		this.adult = adult;
	}

	public String getChild() {
		return child;
	}

	public void setChild(String child) {
		this.child = child;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDepartTime() {
		return departTime;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupSn() {
		return groupSn;
	}

	public void setGroupSn(String groupSn) {
		this.groupSn = groupSn;
	}

	public String getGroupSts() {
		return groupSts;
	}

	public void setGroupSts(String groupSts) {
		this.groupSts = groupSts;
	}

	public String getGuideSts() {
		return guideSts;
	}

	public void setGuideSts(String guideSts) {
		this.guideSts = guideSts;
	}

	public String getTaName() {
		return taName;
	}

	public void setTaName(String taName) {
		this.taName = taName;
	}

}
