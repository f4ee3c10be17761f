/*
 * Pairs a job query's Result with its Recruitment list. The getter hands back the stored list
 * itself, null if never set.
 */
package com.alvirex.recruitment.vo;

import com.alvirex.util.Result;
import java.util.List;

/**
 * 就业信息列表查询结果
 */
public class RecruitmentListResult {

	Result result;
	List<Recruitment> lsRecruitment;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<Recruitment> getLsRecruitment() {
		return lsRecruitment;
	}

	public void setLsRecruitment(List<Recruitment> lsRecruitment) {
		this.lsRecruitment = lsRecruitment;
	}

}
