package com.alvirex.group.vo;

import java.io.Serializable;
import java.util.List;

/**
 * A group with its daily schedule. It is Serializable so it can travel in an Intent.
 */
public class Group implements Serializable {

	String groupId;
	String taName;
	String guideName;
	String guideTel;
	String groupNo;
	String groupSn;
	String groupName;
	String day;
	String night;
	String cityName;
	String organizer;
	String adult;
	String child;
	String hotel;
	String room;
	String standard;
	String vehicleNo;
	String driverName;
	String driverTel;
	String departTime;
	String arrivalTime;
	String leaveTime;
	String arrivalFacility;
	String leaveFacility;
	String guardianName;
	String guardianTel;
	String dispatcherName;
	String dispatcherTel;
	String memo;
	String groupType;
	String groupSts;
	String guideSts;
	List<GroupDtl> lsGroupDtl;

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getTaName() {
		return taName;
	}

	public void setTaName(String taName) {
		this.taName = taName;
	}

	public String getGuideName() {
		return guideName;
	}

	public void setGuideName(String guideName) {
		this.guideName = guideName;
	}

	public String getGuideTel() {
		return guideTel;
	}

	public void setGuideTel(String guideTel) {
		this.guideTel = guideTel;
	}

	public String getGroupNo() {
		return groupNo;
	}

	public void setGroupNo(String groupNo) {
		this.groupNo = groupNo;
	}

	public String getGroupSn() {
		return groupSn;
	}

	public void setGroupSn(String groupSn) {
		this.groupSn = groupSn;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getNight() {
		return night;
	}

	public void setNight(String night) {
		this.night = night;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getOrganizer() {
		return organizer;
	}

	public void setOrganizer(String organizer) {
		this.organizer = organizer;
	}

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

	public String getHotel() {
		return hotel;
	}

	public void setHotel(String hotel) {
		this.hotel = hotel;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public String getDriverTel() {
		return driverTel;
	}

	public void setDriverTel(String driverTel) {
		this.driverTel = driverTel;
	}

	public String getDepartTime() {
		return departTime;
	}

	public void setDepartTime(String departTime) {
		this.departTime = departTime;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getLeaveTime() {
		return leaveTime;
	}

	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}

	public String getArrivalFacility() {
		return arrivalFacility;
	}

	public void setArrivalFacility(String arrivalFacility) {
		this.arrivalFacility = arrivalFacility;
	}

	public String getLeaveFacility() {
		return leaveFacility;
	}

	public void setLeaveFacility(String leaveFacility) {
		this.leaveFacility = leaveFacility;
	}

	public String getGuardianName() {
		return guardianName;
	}

	public void setGuardianName(String guardianName) {
		this.guardianName = guardianName;
	}

	public String getGuardianTel() {
		return guardianTel;
	}

	public void setGuardianTel(String guardianTel) {
		this.guardianTel = guardianTel;
	}

	public String getDispatcherName() {
		return dispatcherName;
	}

	public void setDispatcherName(String dispatcherName) {
		this.dispatcherName = dispatcherName;
	}

	public String getDispatcherTel() {
		return dispatcherTel;
	}

	public void setDispatcherTel(String dispatcherTel) {
		this.dispatcherTel = dispatcherTel;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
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

	public List<GroupDtl> getLsGroupDtl() {
		return lsGroupDtl;
	}

	public void setLsGroupDtl(List<GroupDtl> lsGroupDtl) {
		this.lsGroupDtl = lsGroupDtl;
	}

}
