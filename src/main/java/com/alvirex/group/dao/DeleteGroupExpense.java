/*
 * Sends the deleteGroupExpense call for one expense id and maps the reply's top-level code and msg
 * into a Result.
 */
package com.alvirex.group.dao;

import android.util.Log;

import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.SoapObject;

public class DeleteGroupExpense {
	String methodName = "deleteGroupExpense";

	public Result getObject(String expenseId) throws Exception {
		SoapObject client = LsSoapObject.getSoapObject(methodName);
		client.addProperty("expenseId", expenseId);

		SoapObject soap = LsSoapObject.getSoapData(client);
		return getResult(soap);
	}

	public Result getResult(SoapObject soap) {

		Result result = null;
		if (soap != null) {
			try {
				// Each pass rebuilds the Result from the same named properties, so the last pass
				// wins; with zero properties the method returns null.
				for (int i = 0; i <soap.getPropertyCount(); i++) {
					try {
						result = new Result();
						try {
							result.setCode(Integer.valueOf(ConstantList
									.getString(soap.getProperty("code")
											.toString())));
							// msg is looked up only for a nonzero code; a missing or non-numeric
							// code is logged and leaves the Result without a code set.
							if (result.getCode() != 0) {
								result.setMsg(ConstantList.getString(soap
										.getProperty("msg").toString()));
							}
						}catch (Exception e) {
							Log.e("error", e.toString());
						}
					} catch (Exception e) {
						Log.e("error", e.toString());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

}
