/*
 * Holds one picture's creation time, name, id and url as strings, with no checks.
 */
package com.alvirex.piclist.vo;

/**
 * 图片信息
 */
public class Pic {

	String creTime;
	String name;
	String picId;
	String picUrl;

	public String getCreTime() {
		return creTime;
	}

	public void setCreTime(String creTime) {
		this.creTime = creTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
		this.picId = picId;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

}
