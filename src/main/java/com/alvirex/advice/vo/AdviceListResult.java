package com.alvirex.advice.vo;

import com.alvirex.util.Result;
import java.util.List;

/**
 * 建议列表查询结果
 */
public class AdviceListResult {

	Result result;
	List<AdviceList> lsAdvice;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<AdviceList> getLsAdvice() {
		return lsAdvice;
	}

	public void setLsAdvice(List<AdviceList> lsAdvice) {
		this.lsAdvice = lsAdvice;
	}

}
