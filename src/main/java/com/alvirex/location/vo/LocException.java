/*
 * Four-string location-exception record that ksoap2 can serialize. getProperty, getPropertyInfo
 * and setProperty map indexes 0 to 3 to groupId, groupDtlId, exceptionTime and exceptionType in
 * that order, and getPropertyCount reports 4. A new field therefore needs all four methods updated
 * together, keeping the same order.
 */
package com.alvirex.location.vo;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 定位异常信息
 */
public class LocException implements KvmSerializable {
	String groupId;
	String groupDtlId;
	String exceptionTime;
	String exceptionType;

	/**
	 * Indexes outside 0 to 3 fall through to the default case and return null.
	 */
	@Override
	public Object getProperty(int index) {
		String value = null;
		switch (index) {
		case 0:
			value = groupId;
			break;
		case 1:
			value = groupDtlId;
			break;
		case 2:
			value = exceptionTime;
			break;
		case 3:
			value = exceptionType;
			break;
		default:
			break;
		}
		return value;
	}

	@Override
	public int getPropertyCount() {
		return 4;
	}

	/**
	 * The names set here, not the Java field names, become the element names, and every property
	 * is typed as a string. The Hashtable argument is never read.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "groupId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "groupDtlId";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "exceptionTime";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "exceptionType";
			break;
		default:
			break;
		}
	}

	/**
	 * Calls toString on the value, so a null value for indexes 0 to 3 throws NullPointerException.
	 * Other indexes are ignored.
	 */
	@Override
	public void setProperty(int index, Object obj) {
		switch (index) {
		case 0:
			groupId = obj.toString();
			break;
		case 1:
			groupDtlId = obj.toString();
			break;
		case 2:
			exceptionTime = obj.toString();
			break;
		case 3:
			exceptionType = obj.toString();
			break;
		default:
			break;
		}
	}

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

	public String getExceptionTime() {
		return exceptionTime;
	}

	public void setExceptionTime(String exceptionTime) {
		this.exceptionTime = exceptionTime;
	}

	public String getExceptionType() {
		return exceptionType;
	}

	public void setExceptionType(String exceptionType) {
		this.exceptionType = exceptionType;
	}

}
