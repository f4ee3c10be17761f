package com.alvirex.group.vo;

import com.alvirex.util.Result;
import java.util.List;

/**
 * Carries an expense query's Result along with its expenses.
 */
public class GroupExpenseListResult {

	Result result;
	List<GroupExpense> lsGroupExpense;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public List<GroupExpense> getLsGroupExpense() {
		return lsGroupExpense;
	}

	public void setLsGroupExpense(List<GroupExpense> lsGroupExpense) {
		this.lsGroupExpense = lsGroupExpense;
	}

}
