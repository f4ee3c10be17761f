/*
 * Holds one opinion entry's creation time and text, both kept as Strings exactly as given, with no
 * parsing; each is null until set.
 */
package com.alvirex.travel.vo;

/**
 *
 * ClassName: TravelModify 
 * @Description: 历史意见详情复合类
 *
 */
public class TravelModify {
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
