/*
 * Holds a login response as three separately settable parts: a Result, a Guide and a LocCommand.
 * Any part that is not set stays null.
 */
package com.alvirex.login.vo;

import com.alvirex.util.Result;

public class LoginResult {

	Result result;
	Guide guide;
	LocCommand locCommand;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public Guide getGuide() {
		return guide;
	}

	public void setGuide(Guide guide) {
		this.guide = guide;
	}

	public LocCommand getLocCommand() {
		return locCommand;
	}

	public void setLocCommand(LocCommand locCommand) {
		this.locCommand = locCommand;
	}

}
