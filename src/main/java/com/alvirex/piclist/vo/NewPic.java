/*
 * Serializes a new picture as a ksoap2 object with three string properties. ksoap2 reads it by
 * index from 0 to getPropertyCount() minus 1. For that reason the three switches and the count
 * must keep the same order: index 0 is guideId, 1 is name and 2 is binaryPic.
 */
package com.alvirex.piclist.vo;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 新增图片
 */
public class NewPic implements KvmSerializable {
	String guideId;
	String name;
	String binaryPic;

	@Override
	public Object getProperty(int index) {
		// An index outside 0 to 2 falls to default and returns null.
		String value = null;
		switch (index) {
		case 0:
			value = guideId;
			break;
		case 1:
			value = name;
			break;
		case 2:
			value = binaryPic;
			break;
		default:
			break;
		}
		return value;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			// Each name set here becomes the property's element name, and it must match the field
			// returned for the same index in getProperty.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "guideId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "binaryPic";
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object obj) {
		switch (index) {
		case 0:
			// obj.toString() throws NullPointerException when a null value is passed in.
			// Out-of-range indexes change nothing.
			guideId = obj.toString();
			break;
		case 1:
			name = obj.toString();
			break;
		case 2:
			binaryPic = obj.toString();
			break;
		default:
			break;
		}
	}

	public String getGuideId() {
		return guideId;
	}

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBinaryPic() {
		return binaryPic;
	}

	public void setBinaryPic(String binaryPic) {
		this.binaryPic = binaryPic;
	}

}
