package com.alvirex.util;

/**
 * Outcome of a web service call: the status code and the message the server sent.
 */
public class Result {

	int code;
	String msg;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
