/*
 * Sends the confirmGroup call for one group id and turns the reply into a Result, reading code and
 * msg straight from the reply's top-level properties.
 */
package com.alvirex.group.dao;

import android.util.Log;

import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.SoapObject;

public class ConfirmGroup {
	String methodName = "confirmGroup";

	public Result getObject(String groupId) throws Exception {
		SoapObject client = LsSoapObject.getSoapObject(methodName);
		client.addProperty("groupId", groupId);

		SoapObject soap = LsSoapObject.getSoapData(client);
		return getResult(soap);
	}

	public Result getResult(SoapObject soap) {

		Result result = null;
		if (soap != null) {
			try {
				// Every pass repeats the same named lookups, so the Result returned is the one
				// from the last pass; a reply with no properties returns null.
				for (int i = 0; i <soap.getPropertyCount(); i++) {
					try {
						result = new Result();
						try {
							result.setCode(Integer.valueOf(ConstantList
									.getString(soap.getProperty("code")
											.toString())));
							// Only a nonzero code reads msg; a code of 0 leaves msg unset, and a
							// missing or non-numeric code is logged with no code set.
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
