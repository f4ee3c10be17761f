package com.alvirex.group.vo;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

/**
 * 新增团队费用
 */
public class NewGroupExpense implements KvmSerializable {
	String item;
	String amount;
	String expenseTime;
	String memo;
	String groupId;
	String guideId;

	@Override
	public Object getProperty(int index) {
		String value = null;
		switch (index) {
		case 0:
			value = item;
			break;
		case 1:
			value = amount;
			break;
		case 2:
			value = expenseTime;
			break;
		case 3:
			value = memo;
			break;
		case 4:
			value = groupId;
			break;
		case 5:
			value = guideId;
			break;
		default:
			break;
		}
		return value;
	}

	@Override
	public int getPropertyCount() {
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "item";
			break;
		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "amount";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "expenseTime";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "memo";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "groupId";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "guideId";
			break;
		default:
			break;
		}
	}

	@Override
	public void setProperty(int index, Object obj) {
		switch (index) {
		case 0:
			item = obj.toString();
			break;
		case 1:
			amount = obj.toString();
			break;
		case 2:
			expenseTime = obj.toString();
			break;
		case 3:
			memo = obj.toString();
			break;
		case 4:
			groupId = obj.toString();
			break;
		case 5:
			guideId = obj.toString();
			break;
		default:
			break;
		}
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

	public String getGroupId() {
		return groupId;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGuideId() {
		return guideId;
	}

	public void setGuideId(String guideId) {
		this.guideId = guideId;
	}

}
