package com.alvirex.group.vo;

import com.alvirex.util.Result;
import java.util.List;

/**
 * Carries a group list query's Result along with its groups.
 */
public class GroupLsInfoListResult {

	Result result;
	List<GroupLsInfo> lsGroupLsInfo;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<GroupLsInfo> getLsGroupLsInfo() {
		return lsGroupLsInfo;
	}

	public void setLsGroupLsInfo(List<GroupLsInfo> lsGroupLsInfo) {
		this.lsGroupLsInfo = lsGroupLsInfo;
	}

}
