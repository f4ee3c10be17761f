/*
 * Serializes a new travel note as a ksoap2 object with four string properties: guideId, title,
 * content and binaryPic, at indexes 0 to 3. The order must stay the same across getProperty,
 * getPropertyInfo, setProperty and the count of 4.
 */
package com.alvirex.travel.vo;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * ClassName: TravelNew 
 * @Description: 新增游记
 */
public class TravelNew implements KvmSerializable {
	String guideId;
	String title;
	String content;
	String binaryPic;

	@Override
	public Object getProperty(int index) {
		// An index outside 0 to 3 falls to default and returns null.
		String value = null;
		switch (index) {
		case 0:
			value = guideId;
			break;
		case 1:
			value = title;
			break;
		case 2:
			value = content;
			break;
		case 3:
			value = binaryPic;
			break;
		default:
			break;
		}
		return value;
	}

	@Override
	public int getPropertyCount() {
		// This count limits which indexes ksoap2 asks for, so it must grow along with the
		// switches.
		return 4;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			// The type is STRING_CLASS for every index, so binaryPic also travels as text.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "guideId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "title";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "content";
			break;
		case 3:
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
			// A null obj makes toString() throw NullPointerException. An unknown index leaves
			// every field unchanged.
			guideId = obj.toString();
			break;
		case 1:
			title = obj.toString();
			break;
		case 2:
			content = obj.toString();
			break;
		case 3:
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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getBinaryPic() {
		return binaryPic;
	}

	public void setBinaryPic(String binaryPic) {
		this.binaryPic = binaryPic;
	}

}
