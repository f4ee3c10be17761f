package com.alvirex.group.vo;

import com.alvirex.util.Result;
import java.util.List;

/**
 * Carries a sign-in query's Result along with its sign-ins.
 */
public class GroupSigninListResult {

	Result result;
	List<GroupSignin> lsGroupSignin;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<GroupSignin> getLsGroupSignin() {
		return lsGroupSignin;
	}

	public void setLsGroupSignin(List<GroupSignin> lsGroupSignin) {
		this.lsGroupSignin = lsGroupSignin;
	}

}
