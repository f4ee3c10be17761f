package com.alvirex.LonginInfo.vo;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 
 * 修改密码实体类
 */

public class EdtLoginInfo implements KvmSerializable {

	String guideId;
	String lgOpcode;
	String lgPswd;

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

	public void setLgOpcode(String lgOpcode) {
		this.lgOpcode = lgOpcode;
	}

	public void setLgPswd(String lgPswd) {
		this.lgPswd = lgPswd;
	}

	/**
	 * Indexes 0 to 2 must stay in the same order here, in getPropertyInfo and in setProperty, and
	 * match getPropertyCount. Any other index returns null.
	 */
	@Override
	public Object getProperty(int arg0) {
		Object obj = null;
		switch (arg0) {
		case 0:
			obj = guideId;
			break;
		case 1:
			obj = lgOpcode;
			break;
		case 2:
			obj = lgPswd;
			break;
		default:
			break;
		}
		return obj;
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	/**
	 * Any other index leaves arg2 untouched.
	 */
	@Override
	public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
		switch (arg0) {
		case 0:
			arg2.name = "guideId";
			arg2.type = PropertyInfo.STRING_CLASS;
			break;
		case 1:
			arg2.name = "lgOpcode";
			arg2.type = PropertyInfo.STRING_CLASS;
			break;
		case 2:
			arg2.name = "lgPswd";
			arg2.type = PropertyInfo.STRING_CLASS;
			break;
		default:
			break;
		}

	}

	/**
	 * arg1 is converted with toString, so a null value throws NullPointerException.
	 */
	@Override
	public void setProperty(int arg0, Object arg1) {
		switch (arg0) {
		case 0:
			guideId = arg1.toString();
			break;
		case 1:
			lgOpcode = arg1.toString();
			break;
		case 2:
			lgPswd = arg1.toString();
			break;
		default:
			break;
		}

	}

}
