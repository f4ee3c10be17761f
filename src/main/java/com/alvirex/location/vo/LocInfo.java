package com.alvirex.location.vo;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 定位信息
 */
public class LocInfo implements KvmSerializable {
	String groupId;
	String groupDtlId;
	String longitude;
	String latitude;
	String locationTime;
	String locationType;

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
			value = longitude;
			break;
		case 3:
			value = latitude;
			break;
		case 4:
			value = locationTime;
			break;
		case 5:
			value = locationType;
			break;
		default:
			break;
		}
		return value;
	}

	@Override
	public int getPropertyCount() {
		return 6;
	}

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
			info.name = "longitude";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "latitude";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "locationTime";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "locationType";
			break;
		default:
			break;
		}
	}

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
			longitude = obj.toString();
			break;
		case 3:
			latitude = obj.toString();
			break;
		case 4:
			locationTime = obj.toString();
			break;
		case 5:
			locationType = obj.toString();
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

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLocationTime() {
		return locationTime;
	}

	public void setLocationTime(String locationTime) {
		this.locationTime = locationTime;
	}

	public String getLocationType() {
		return locationType;
	}

	public void setLocationType(String locationType) {
		this.locationType = locationType;
	}

}
