/*
 * Plain holder for a guide id and its two code strings; SQLiteHelper.addGuideCode writes its three
 * fields as one GuideCode row.
 */
package com.alvirex.util;

public class CodeVo {
	String guideId;
	String codeStr;
	String codeBase;
	public String getGuideId() {
		return guideId;
	}
	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}
	public String getCodeStr() {
		return codeStr;
	}
	public void setCodeStr(String codeStr) {
		this.codeStr = codeStr;
	}
	public String getCodeBase() {
		return codeBase;
	}
	public void setCodeBase(String codeBase) {
		this.codeBase = codeBase;
	}
}
