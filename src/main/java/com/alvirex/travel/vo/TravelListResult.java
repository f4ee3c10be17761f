/*
 * Pairs a travel-note query's Result with its TravelList entries. The list is null until it is
 * set.
 */
package com.alvirex.travel.vo;

import com.alvirex.util.Result;
import java.util.List;

/**
 * ClassName: TravelListResult 
 * @Description: 游记列表查询结果
 */
public class TravelListResult {

	Result result;
	List<TravelList> lsTravel;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<TravelList> getLsTravel() {
		return lsTravel;
	}

	public void setLsTravel(List<TravelList> lsTravel) {
		this.lsTravel = lsTravel;
	}

}
