/*
 * Sends an edited group expense to the SOAP operation "updateGroupExpense" and turns the reply
 * into a Result: getObject builds and sends the request through LsSoapObject, then getResult reads
 * a numeric code and, for non-zero codes only, a message.
 */
package com.alvirex.group.dao;

import android.util.Log;

import com.alvirex.group.vo.EdtGroupExpense;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.SoapObject;

public class UpdateGroupExpense {
	String methodName = "updateGroupExpense";

	public Result getObject(EdtGroupExpense edtGroupExpense) throws Exception {
		SoapObject soapObject = LsSoapObject.getSoapObject(methodName);
		soapObject.addProperty("edtGroupExpense", edtGroupExpense);
		SoapObject resultData = LsSoapObject.getSoapData(soapObject);
		return getResult(resultData);

	}

	/**
	 * Returns null for a null reply or one with no properties; a parse failure is only logged,
	 * which leaves that Result without the code or message.
	 */
	public Result getResult(SoapObject resultData) {
		Result result = null;
		if (resultData == null) {
			return result;
		}

		try {
			for (int i = 0; i < resultData.getPropertyCount(); i++) {
				try {
					result = new Result();
					try {
						result.setCode(Integer.valueOf(ConstantList.getString(resultData.getProperty("code").toString())));
						if (result.getCode() != 0) {
							result.setMsg(ConstantList.getString(resultData.getProperty("msg").toString()));
						}

					} catch (Exception e) {
						Log.e("error", e.toString());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}

		return result;

	}
}
