/*
 * Requests one page of pictures for a guide, filtered by name, through the "getPicList" SOAP call
 * and parses the reply. Each top-level property is checked by name: a "result" child becomes the
 * status Result, and each "lsPic" child becomes a Pic appended in reply order; other names are
 * ignored.
 */
package com.alvirex.piclist.dao;

import android.util.Log;

import com.alvirex.piclist.vo.Pic;
import com.alvirex.piclist.vo.PicListResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetPicListDao {
	String methodName = "getPicList";

	public PicListResult getObject( String guideId,
			String name, int pageIndex) throws Exception {
		SoapObject soapobj = LsSoapObject.getSoapObject(methodName);


		soapobj.addProperty("guideId", guideId);
		soapobj.addProperty("name", name);
		soapobj.addProperty("pageIndex", pageIndex);

		SoapObject result = LsSoapObject.getSoapData(soapobj);

		return getResult(result);
	}

	/**
	 * Gives null only for a null reply; otherwise the PicListResult carries a list, empty if no
	 * picture parsed.
	 */
	public PicListResult getResult(SoapObject result) {
		PicListResult obj = null;
		List<Pic> picList = null;
		if (result != null) {
			try {
				obj = new PicListResult();
				picList = new ArrayList<Pic>();
				for (int i = 0; i < result.getPropertyCount(); i++) {
					try {
						// A property that is not a SoapObject throws here and is logged and
						// skipped.
						SoapObject soapObject = (SoapObject) result.getProperty(i);
						PropertyInfo propertyInfo = new PropertyInfo();
						result.getPropertyInfo(i, propertyInfo);
						if (propertyInfo.getName().equals("result")) {
							Result vo = new Result();
							try {
								vo.setCode(Integer.valueOf(ConstantList.getString(soapObject.getProperty("code").toString())));
								if (vo.getCode() != 0) {
									vo.setMsg(ConstantList.getString(soapObject.getProperty("msg").toString()));
								}
								// Set only after the code, and msg for a non-zero code, parsed, so
								// a malformed status leaves the result unset.
								obj.setResult(vo);
							} catch (Exception e) {
								Log.e("error", e.toString());
							}
						} else if (propertyInfo.getName().equals("lsPic")) {
							Pic vo = new Pic();
							vo.setCreTime(ConstantList.getString(soapObject.getProperty("creTime").toString()));
							vo.setName(ConstantList.getString(soapObject.getProperty("name").toString()));
							vo.setPicId(ConstantList.getString(soapObject.getProperty("picId").toString()));
							vo.setPicUrl(ConstantList.getString(soapObject.getProperty("picUrl").toString()));
							// A picture is added only if all four fields were read; one missing
							// field drops just that entry.
							picList.add(vo);
						}

					} catch (Exception e) {
						Log.e("error", e.toString());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (obj != null) {
			obj.setLsPic(picList);
		}
		return obj;
	}
}
