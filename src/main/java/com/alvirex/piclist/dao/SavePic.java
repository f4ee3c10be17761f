/*
 * Sends a "savePic" SOAP request with the whole NewPic as one property and turns the reply into a
 * Result.
 */
package com.alvirex.piclist.dao;

import android.util.Log;

import com.alvirex.piclist.vo.NewPic;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.SoapObject;

public class SavePic {
	String methodName = "savePic";

	public Result getObject(NewPic newPic) throws Exception {
		SoapObject soapobj = LsSoapObject.getSoapObject(methodName);

		soapobj.addProperty("newPic", newPic);

		SoapObject result = LsSoapObject.getSoapData(soapobj);

		return getResult(result);
	}

	/**
	 * A null reply or one with no properties gives null. Every pass rebuilds the Result from the
	 * named "code" property, reading "msg" only when the code is non-zero. A failed read is logged
	 * and leaves a Result without its code.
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
