/*
 * Fetches a guide's recommendation from the SOAP method "getRecommend" and turns the reply into a
 * RecommendResult. getObject builds the request with the guideId and hands the reply to getResult.
 * getResult walks the reply's top-level properties: a "result" child fills the status Result, and
 * a "recommend" child fills a Recommend, whose work list getWorkInfosResult gathers from repeated
 * "workInfos" entries. Each field is read in its own try block, so a missing or malformed field
 * leaves only that value unset and does not abort the rest of the parse.
 */
package com.alvirex.recommend.dao;

import com.alvirex.recommend.vo.Recommend;
import com.alvirex.recommend.vo.RecommendResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class RecommendDao {
	String methodName="getRecommend";
	
	public RecommendResult getObject(String guideId) throws Exception{
		SoapObject soapObject=LsSoapObject.getSoapObject(methodName);
		soapObject.addProperty("guideId",guideId);
		SoapObject resultData=LsSoapObject.getSoapData(soapObject);
		return this.getResult(resultData);
	}
	
	public RecommendResult getResult(SoapObject soapData){
		RecommendResult recommendResult = null;
		Recommend recommend = null;
		if(soapData!=null){
			try {
				recommendResult = new RecommendResult();
				// Properties are matched by name, not position. If "recommend" appears twice, only
				// the last one is kept, because recommend is reassigned on each match.
				for(int i=0;i<soapData.getPropertyCount();i++){
					try {
						Object obj=soapData.getProperty(i);
						// A property that is not a SoapObject fails this cast, and the inner catch
						// skips it.
						SoapObject so =(SoapObject)obj;
						PropertyInfo propertyInfo=new PropertyInfo();
						soapData.getPropertyInfo(i,propertyInfo);
						if(propertyInfo.getName().equals("result")){
							Result result = new Result();
							try {
								result.setCode(Integer.valueOf(ConstantList.getString(so.getProperty("code").toString())));
								// The msg is read only for non-zero codes. For code 0 the message
								// stays unset; for code -1 it holds the server's text.
								if(result.getCode()!=0){
									result.setMsg(ConstantList.getString(so.getProperty("msg").toString()));
								}
								recommendResult.setResult(result);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}else if(propertyInfo.getName().equals("recommend")){
							recommend = new Recommend();
							try {
								recommend.setContent(ConstantList.getString(so.getProperty("content").toString()));
							} catch (Exception e) {
							}
							try {
								recommend.setWorkInfos(this.getWorkInfosResult(so));
							} catch (Exception e) {
							}
							try {
								recommend.setWorkSts(ConstantList.getString(so.getProperty("workSts").toString()));
							} catch (Exception e) {
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The Recommend is attached after the loop, so a reply without a "recommend" child yields
		// a result whose recommend is null.
		if(recommendResult!=null){
			recommendResult.setRecommend(recommend);
		}
		return recommendResult;
	}
	
	
	/**
	 * Returns null for a null input and an empty list when no "workInfos" child exists. For
	 * example, three "workInfos" children "a", "b", "c" give ["a","b","c"] in reply order.
	 */
	public List getWorkInfosResult(SoapObject soapData){
		 List list = null;
		if(soapData!=null){
			try {
				list  = new ArrayList();
				for(int i=0;i<soapData.getPropertyCount();i++){
					try {
						PropertyInfo propertyInfo=new PropertyInfo();
						soapData.getPropertyInfo(i,propertyInfo);
						if(propertyInfo.getName().equals("workInfos")){
							list.add(ConstantList.getString(soapData.getProperty(i).toString()));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
}
