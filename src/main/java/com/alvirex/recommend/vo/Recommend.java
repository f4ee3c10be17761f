/*
 * Holds one recommendation: a work status ("1" or "2" in RecommendUpdateDao), free text, and a raw
 * List of work-info strings.
 */
package com.alvirex.recommend.vo;

import java.util.List;

public class Recommend{
	/**
	 * 是否有工作
	 */
	String workSts;
	
	String content;
	
	List workInfos;

	public String getWorkSts() {
		return workSts;
	}

	public void setWorkSts(String workSts) {
		this.workSts = workSts;
	}

	public List getWorkInfos() {
		return workInfos;
	}

	public void setWorkInfos(List workInfos) {
		this.workInfos = workInfos;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
