/*
 * Pairs a notice query's Result with its NoticeMsgList entries. The getter hands back the stored
 * list itself, which is null until it is set.
 */
package com.alvirex.notice.vo;

import com.alvirex.util.Result;
import java.util.List;

/**
 * 通知列表查询结果
 */
public class NoticeMsgListResult {

	Result result;
	List<NoticeMsgList> lsNoticeMsg;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<NoticeMsgList> getLsNoticeMsg() {
		return lsNoticeMsg;
	}

	public void setLsNoticeMsg(List<NoticeMsgList> lsNoticeMsg) {
		this.lsNoticeMsg = lsNoticeMsg;
	}

}
