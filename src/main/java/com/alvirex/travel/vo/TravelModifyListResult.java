/*
 * Pairs a review-opinion query's Result with its TravelModifyList entries. TravelModifyAdapter
 * displays entries of that type.
 */
package com.alvirex.travel.vo;

import com.alvirex.util.Result;
import java.util.List;

/**
 * ClassName: TravelModifyListResult 
 * @Description: 历史意见列表查询结果
 */
public class TravelModifyListResult {

	Result result;
	List<TravelModifyList> lsTravelModify;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<TravelModifyList> getLsTravelModify() {
		return lsTravelModify;
	}

	public void setLsTravelModify(List<TravelModifyList> lsTravelModify) {
		this.lsTravelModify = lsTravelModify;
	}

}
