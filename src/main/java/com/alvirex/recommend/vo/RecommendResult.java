package com.alvirex.recommend.vo;

import com.alvirex.util.Result;

/**
 * Carries a recommendation query's Result along with the Recommend (null when there is none).
 */
public class RecommendResult {

	Result result;
	Recommend recommend;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public Recommend getRecommend() {
		return recommend;
	}

	public void setRecommend(Recommend recommend) {
		this.recommend = recommend;
	}

}
