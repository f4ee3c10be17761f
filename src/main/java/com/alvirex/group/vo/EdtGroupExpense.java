package com.alvirex.group.vo;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 修改团队费用
 */
public class EdtGroupExpense implements KvmSerializable {
	String expenseId;
	String item;
	String amount;
	String expenseTime;
	String memo;

	@Override
	public Object getProperty(int index) {
		String value = null;
		switch (index) {
		case 0:
			value = expenseId;
			break;
		case 1:
			value = item;
			break;
		case 2:
			value = amount;
			break;
		case 3:
			value = expenseTime;
			break;
		case 4:
			value = memo;
			break;
		default:
			break;
		}
		return value;
	}

	@Override
	public int getPropertyCount() {
		return 5;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "expenseId";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "item";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "amount";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "expenseTime";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "memo";
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object obj) {
		switch (index) {
		case 0:
			expenseId = obj.toString();
			break;
		case 1:
			item = obj.toString();
			break;
		case 2:
			amount = obj.toString();
			break;
		case 3:
			expenseTime = obj.toString();
			break;
		case 4:
			memo = obj.toString();
			break;
		default:
			break;
		}
	}

	public String getExpenseId() {
		return expenseId;
	}

	public void setExpenseId(String expenseId) {
		this.expenseId = expenseId;
	}

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getExpenseTime() {
		return expenseTime;
	}

	public void setExpenseTime(String expenseTime) {
		this.expenseTime = expenseTime;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
