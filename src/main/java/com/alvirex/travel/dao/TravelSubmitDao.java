/*
 * Submits one travel entry by id through the SOAP method submitTravel. It turns the reply's
 * top-level code and msg into a Result, or returns null when there is no reply.
 */
package com.alvirex.travel.dao;

import com.alvirex.util.Result;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.SoapObject;

public class TravelSubmitDao {
	
	String methodName = "submitTravel";
	public Result getObject(String travelId) throws Exception {
		
		SoapObject soapObject = LsSoapObject.getSoapObject(this.methodName);
		soapObject.addProperty("travelId", travelId);
		SoapObject soapData =LsSoapObject.getSoapData(soapObject);
		Result result = getResult(soapData);
		
		return result;
	}
	
	public Result getResult (SoapObject  soapData){
		/** 返回结果**/
		Result result = null;
		if(soapData!=null){
			try {
				result = new Result();
				// Integer.valueOf throws on a missing or non-numeric code; the catch turns that
				// into a null result, so callers must check for null as well as the code. Code -1
				// copies the server's msg, and 0 sets a fixed text.
				result.setCode(Integer.valueOf(soapData.getProperty("code").toString()));
				if(result.getCode() == -1){
					result.setMsg(soapData.getProperty("msg").toString());
				}else if(result.getCode() == 0){
					result.setMsg("提交成功");
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
		}
		return result;
	}

}
