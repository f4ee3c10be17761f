/*
 * Holds a sign-in name and time as plain Strings with accessors; unlike GroupDtl, it is not
 * Serializable.
 */
package com.alvirex.group.vo;

public class GroupSignin {
	String signinName;
	String signinTime;
	public String getSigninName() {
		return signinName;
	}
	public void setSigninName(String signinName) {
		this.signinName = signinName;
	}
	public String getSigninTime() {
		return signinTime;
	}
	public void setSigninTime(String signinTime) {
		this.signinTime = signinTime;
	}
	
}
