/*
 * Sends a "deletePic" SOAP request carrying the picture id and turns the reply into a Result.
 */
package com.alvirex.piclist.dao;

import android.util.Log;

import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.SoapObject;

public class DeletePic {
	String methodName = "deletePic";

	public Result getObject(String picId) throws Exception {
		SoapObject soapobj = LsSoapObject.getSoapObject(methodName);

		soapobj.addProperty("picId", picId);

		SoapObject result = LsSoapObject.getSoapData(soapobj);

		return getResult(result);
	}

	/**
	 * Returns null for a null reply or one with no properties. Each loop pass builds a fresh
	 * Result from the reply's named "code" and "msg" properties, so the last pass wins. A failed
	 * read is logged and leaves a Result whose code is unset.
	 */
	public Result getResult(SoapObject result) {
		Result obj = null;
		if (result != null) {
			try {
				for (int i = 0; i < result.getPropertyCount(); i++) {
					try {
						obj = new Result();
						obj.setCode(Integer.valueOf(ConstantList.getString(result.getProperty("code").toString())));
						if (obj.getCode() != 0) {
							obj.setMsg(ConstantList.getString(result.getProperty("msg").toString()));
						}

					} catch (Exception e) {
						Log.e("error", e.toString());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return obj;
	}
}
