/*
 * Pairs a picture query's Result with its list of Pic entries. The list is null until it is set.
 */
package com.alvirex.piclist.vo;

import com.alvirex.util.Result;
import java.util.List;

/**
 * 图册列表查询结果
 */
public class PicListResult {

	Result result;
	List<Pic> lsPic;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<Pic> getLsPic() {
		return lsPic;
	}

	public void setLsPic(List<Pic> lsPic) {
		this.lsPic = lsPic;
	}

}
