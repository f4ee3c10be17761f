/*
 * Pairs a review-file query's Result with its ReviewFile list. The getter hands back the stored
 * list, which is null if never set.
 */
package com.alvirex.reviewfile.vo;

import com.alvirex.util.Result;
import java.util.List;

/**
 * 审核文件列表查询结果
 */
public class ReviewFileListResult {

	Result result;
	List<ReviewFile> lsReviewFile;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<ReviewFile> getLsReviewFile() {
		return lsReviewFile;
	}

	public void setLsReviewFile(List<ReviewFile> lsReviewFile) {
		this.lsReviewFile = lsReviewFile;
	}

}
