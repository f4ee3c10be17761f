package com.alvirex.login.vo;

import com.alvirex.util.Result;

/**
 * Carries a version check's Result along with the Version the server offers.
 */
public class VersionResult {

	Result result;
	Version version;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public Version getVersion() {
		return version;
	}

	public void setVersion(Version version) {
		this.version = version;
	}

}
