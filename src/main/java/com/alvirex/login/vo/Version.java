/*
 * Holds an offered version's version text, name, url and memo exactly as set. Nothing here
 * compares versions or checks the url.
 */
package com.alvirex.login.vo;

/**
 * 版本信息
 */
public class Version {

	String version;
	String name;
	String url;
	String memo;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
