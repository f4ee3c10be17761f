/*
 * Fetches the modification records of one travel entry through the SOAP method
 * getTravelModifyList. getObject sends the travel id and passes the reply to getResult. getResult
 * maps a "result" child to the status Result and each "lsTravelModify" child to a TravelModifyList
 * holding opinion and creation time, kept in reply order. A null reply gives a null result.
 */
package com.alvirex.travel.dao;

import com.alvirex.util.Result;
import com.alvirex.travel.vo.TravelModifyList;
import com.alvirex.travel.vo.TravelModifyListResult;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TravelModifyDao {
	String methodName = "getTravelModifyList";
	public TravelModifyListResult getObject(String travelId) throws Exception {
		
		SoapObject soapObject = LsSoapObject.getSoapObject(this.methodName);
		soapObject.addProperty("travelId",travelId);
		SoapObject soapData =LsSoapObject.getSoapData(soapObject);
		TravelModifyListResult modifyResult = getResult(soapData);
		
		return modifyResult;
	}
	
	public TravelModifyListResult getResult (SoapObject  soapData){
		/** 返回结果**/
		TravelModifyListResult travelResult = null;
		
		if(soapData!=null){
			List<TravelModifyList> list = null;
			try {
				int count =0;
				travelResult = new TravelModifyListResult();
				list = new ArrayList<TravelModifyList>();
				// Each child is handled in its own try, so one that is not a SoapObject is skipped
				// and counting continues; names other than the two known ones are ignored.
				while(count<soapData.getPropertyCount()){
					try {
						Object obj = soapData.getProperty(count);
						SoapObject subInfo = (SoapObject)obj;
						PropertyInfo pi =new PropertyInfo();
						soapData.getPropertyInfo(count,pi);
						if(pi.getName().equals("result")){
							Result result = new Result();
							try {
								// msg is read only for a nonzero code; a code that fails to parse
								// leaves the Result unset on travelResult.
								result.setCode(Integer.valueOf(ConstantList.getString(subInfo.getProperty("code").toString())));
								
								if(result.getCode()!=0){
									result.setMsg(ConstantList.getString(subInfo.getProperty("msg").toString()));
								}
								travelResult.setResult(result);
							}catch (Exception e) {
								
								e.printStackTrace();
							}
							
						}else{
							 if(pi.getName().equals("lsTravelModify")){
								 TravelModifyList travelModify = new TravelModifyList();
								 
								 // Opinion and creation time are read separately, so a missing one
								 // leaves only that field unset and the record is still added.
								 try {
									 	travelModify.setOpinion(ConstantList.getString(subInfo.getProperty("opinion").toString()));
								    } catch (Exception e) {
									}
								 try {
										travelModify.setCreTime(ConstantList.getString(subInfo.getProperty("creTime").toString()));
								    } catch (Exception e) {
									}
								 
								 list.add(travelModify);
							 }
						}
								
						
					} catch (Exception e) {
						e.printStackTrace();
					} 
					count++;
					
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Set even with no records, so callers get an empty list, not null, whenever the reply
			// was non-null.
			travelResult.setLsTravelModify(list);
		}
		return travelResult;
	}
}
