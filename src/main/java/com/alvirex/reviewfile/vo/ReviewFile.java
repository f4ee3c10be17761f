/*
 * Plain holder for one review file as parsed from the SOAP reply: its title, upload URL and
 * creation time, all kept as strings.
 */
package com.alvirex.reviewfile.vo;

public class ReviewFile {
	String title;
	String uploadUrl;
	String creTime;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getUploadUrl() {
		return uploadUrl;
	}
	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}
	public String getCreTime() {
		return creTime;
	}
	public void setCreTime(String creTime) {
		this.creTime = creTime;
	}

}
