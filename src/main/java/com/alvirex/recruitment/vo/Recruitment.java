/*
 * Serializable holder for one recruitment entry, with six string fields that the SOAP parser fills
 * and the list adapter reads. Every value stays a string as received, including the recruitment
 * count and cutoff date, and any field the reply lacked stays null.
 */
package com.alvirex.recruitment.vo;

import java.io.Serializable;

/**
 * 就业信息
 */
public class Recruitment implements Serializable {

	/**
	 * Java serialization checks this value when reading an object back, so it must change whenever
	 * the fields change incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	String taName;
	String positionName;
	String workPlace;
	String recruitmentNum;
	String cutoffDate;
	String description;
	
	public String getTaName() {
		return taName;
	}
	public void setTaName(String taName) {
		this.taName = taName;
	}
	public String getPositionName() {
		return positionName;
	}
	public void setPositionName(String positionName) {
		this.positionName = positionName;
	}
	
	public String getWorkPlace() {
		return workPlace;
	}
	public void setWorkPlace(String workPlace) {
		this.workPlace = workPlace;
	}
	public String getRecruitmentNum() {
		return recruitmentNum;
	}
	public void setRecruitmentNum(String recruitmentNum) {
		this.recruitmentNum = recruitmentNum;
	}
	public String getCutoffDate() {
		return cutoffDate;
	}
	public void setCutoffDate(String cutoffDate) {
		this.cutoffDate = cutoffDate;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	
	
	
}
