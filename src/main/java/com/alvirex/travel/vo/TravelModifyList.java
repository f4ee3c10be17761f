/*
 * Holds an opinion's creation time and text as unparsed Strings. Its fields and accessors match
 * TravelModify one for one, so values can be copied between the two field by field.
 */
package com.alvirex.travel.vo;

/**
 *
 * ClassName: TravelModifyList 
 * @Description:  历史意见简要复合类
 *
 */
public class TravelModifyList {
	String creTime;
	String opinion;
	
	public String getCreTime() {
		return creTime;
	}
	public void setCreTime(String creTime) {
		this.creTime = creTime;
	}
	public String getOpinion() {
		return opinion;
	}
	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}
}
