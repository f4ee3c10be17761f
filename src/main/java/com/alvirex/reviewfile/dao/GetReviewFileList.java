/*
 * Calls the getReviewFileList SOAP method with a title filter and a page number, and turns the
 * reply into a ReviewFileListResult. getObject builds and sends the request, then hands the reply
 * to getResult. getResult walks the reply's child properties by name: a "result" child becomes the
 * status, and each "lsReviewFile" child becomes one ReviewFile, added in reply order.
 */
package com.alvirex.reviewfile.dao;

import android.util.Log;

import com.alvirex.reviewfile.vo.ReviewFile;
import com.alvirex.reviewfile.vo.ReviewFileListResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetReviewFileList {
 	String methodName = "getReviewFileList";

 	public ReviewFileListResult getObject(String title,int pageIndex) throws Exception {
 		SoapObject request = LsSoapObject.getSoapObject(methodName);
		request.addProperty("title", title);
  		request.addProperty("pageIndex", pageIndex);
 		SoapObject soapObject = LsSoapObject.getSoapData(request);  

 		return getResult(soapObject);
	}

	/**
	 * Returns null when the reply is null. Otherwise it always returns an entity whose list is
	 * set, possibly empty, and whose result stays unset if no "result" child came back.
	 */
	public ReviewFileListResult getResult(SoapObject soapObject){
		ReviewFileListResult entity=null;
		List<ReviewFile> lsReviewFile=null;
		if (soapObject!=null) {
			try {
				entity=new ReviewFileListResult();
				lsReviewFile=new ArrayList<ReviewFile>();
				for (int i = 0; i < soapObject.getPropertyCount(); i++) {
					try {
						SoapObject object = (SoapObject) soapObject.getProperty(i);
		  				PropertyInfo propertyInfo = new PropertyInfo();
						soapObject.getPropertyInfo(i, propertyInfo);
						if (propertyInfo.getName().equals("result")) {
							Result result=new Result();
							result.setCode(Integer.valueOf(ConstantList.getString(object.getProperty("code").toString())));
			    			// Code 0 counts as success, and a message is read only for other
			    			// codes.
			    			if(result.getCode()!=0){
								result.setMsg(ConstantList.getString(object.getProperty("msg").toString()));
							}
			    			entity.setResult(result);
	 					}else if (propertyInfo.getName().equals("lsReviewFile")) {
	 						ReviewFile file=new ReviewFile();
		    				file.setTitle(ConstantList.getString(object.getProperty("title").toString()));
	 		    			file.setUploadUrl(ConstantList.getString(object.getProperty("uploadUrl").toString()));
	 		    			file.setCreTime(ConstantList.getString(object.getProperty("creTime").toString()));
	 		    			lsReviewFile.add(file);
						}
	 				} catch (Exception e) {
						// A child that fails to cast or parse is logged and skipped, so one bad
						// row does not drop the rest of the page.
						Log.e("error",e.toString());
					}
				}
 			} catch (Exception e) {
 				e.printStackTrace();
			}
 		}
		// The list is attached at the end, so rows parsed before a later failure are kept.
		if (entity!=null) {
			entity.setLsReviewFile(lsReviewFile);
		}
 		return entity;
	}
}
