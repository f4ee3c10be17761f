/*
 * Holds the summary of one travel note: id, title, picture url, content, status and creation time,
 * all as unchecked strings.
 */
package com.alvirex.travel.vo;

/**
 * ClassName: TravelList 
 * @Description: 游记简要信息
 */
public class TravelList {

	String travelId;
	String title;
	String picUrl;
	String content;
	/**
	 * travelSts is kept as raw text, and nothing here maps it to a status meaning.
	 */
	String travelSts;
	String creTime;

	public String getTravelId() {
		return travelId;
	}

	public void setTravelId(String travelId) {
		this.travelId = travelId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTravelSts() {
		return travelSts;
	}

	public void setTravelSts(String travelSts) {
		this.travelSts = travelSts;
	}

	public String getCreTime() {
		return creTime;
	}

	public void setCreTime(String creTime) {
		this.creTime = creTime;
	}

}
