/*
 * Holds one detail record for a group as plain text fields, with the default constructor and a
 * getter and setter per field; it does no parsing or validation of its own.
 */
package com.alvirex.group.vo;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can go through standard Java object serialization; every
 * field is a String, and any field added later must also be serializable or writing the object
 * fails.
 */
public class GroupDtl implements Serializable{
	/**
	 * Fields are package-private, so classes in the same package can read or change them without
	 * going through the accessors.
	 */
	String groupDtlId;
	String curDate;
	String content;
	/**
	 * Breakfast, lunch and supper each get their own Standard, Site and Tel field, stored flat
	 * rather than as a nested type.
	 */
	String breakfastStandard;
	String lunchStandard;
	String supperStandard;
	String breakfastSite;
	String lunchSite;
	String supperSite;
	String breakfastTel;
	String lunchTel;
	String supperTel;
	String shop;
	public String getGroupDtlId() {
		return groupDtlId;
	}
	public void setGroupDtlId(String groupDtlId) {
		this.groupDtlId = groupDtlId;
	}
	public String getCurDate() {
		return curDate;
	}
	public void setCurDate(String curDate) {
		this.curDate = curDate;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getBreakfastStandard() {
		return breakfastStandard;
	}
	public void setBreakfastStandard(String breakfastStandard) {
		this.breakfastStandard = breakfastStandard;
	}
	public String getLunchStandard() {
		return lunchStandard;
	}
	public void setLunchStandard(String lunchStandard) {
		this.lunchStandard = lunchStandard;
	}
	public String getSupperStandard() {
		return supperStandard;
	}
	public void setSupperStandard(String supperStandard) {
		this.supperStandard = supperStandard;
	}
	public String getBreakfastSite() {
		return breakfastSite;
	}
	public void setBreakfastSite(String breakfastSite) {
		this.breakfastSite = breakfastSite;
	}
	public String getLunchSite() {
		return lunchSite;
	}
	public void setLunchSite(String lunchSite) {
		this.lunchSite = lunchSite;
	}
	public String getSupperSite() {
		return supperSite;
	}
	public void setSupperSite(String supperSite) {
		this.supperSite = supperSite;
	}
	public String getBreakfastTel() {
		return breakfastTel;
	}
	public void setBreakfastTel(String breakfastTel) {
		this.breakfastTel = breakfastTel;
	}
	public String getLunchTel() {
		return lunchTel;
	}
	public void setLunchTel(String lunchTel) {
		this.lunchTel = lunchTel;
	}
	public String getSupperTel() {
		return supperTel;
	}
	public void setSupperTel(String supperTel) {
		this.supperTel = supperTel;
	}
	public String getShop() {
		return shop;
	}
	public void setShop(String shop) {
		this.shop = shop;
	}
	

}
