/*
 * Holds one notice's title, creation time, type and content as strings. NoticeMsgAdapter shows
 * only title and creTime.
 */
package com.alvirex.notice.vo;

/**
 * 通知信息
 */
public class NoticeMsgList {

	String title;
	String creTime;
	String msgType;
	String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCreTime() {
		return creTime;
	}

	public void setCreTime(String creTime) {
		this.creTime = creTime;
	}

	public String getMsgType() {
		return msgType;
	}

	public void setMsgType(String msgType) {
		this.msgType = msgType;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
