/*
 * Uploads a batch of location-exception records to the "sendLocException" web method and turns the
 * reply into a Result. Every record is added under the same "locExceptions" property. The request
 * goes out through LsSoapObject, and getResult reads the reply.
 */
package com.alvirex.location.dao;

import com.alvirex.location.vo.LocException;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class LocExceptionDao {
	String methodName="sendLocException";
	/**
	 * 上传异常数据
	 * @return
	 * @throws Exception 
	 */
	public Result getObject(List<LocException> list) throws Exception {
		SoapObject request = LsSoapObject.getSoapObject(methodName);
		for(LocException info : list){
			request.addProperty("locExceptions", info);
		}
		SoapObject resultData = LsSoapObject.getSoapData(request);
		Result enter = getResult(resultData);
		// The caller's list is cleared after parsing, even when getResult gave null. An exception
		// from the call skips this line and leaves the list intact.
		list.clear();
		return enter;
	}
	
	/**
	 * 返回结果解析
	 * @param resultData
	 * @return
	 */
	public Result getResult(SoapObject resultData){
		Result result = null;
		if(resultData!=null){
			try {
				result = new Result();
			} catch (Exception e) {
				return null;
			}
			try { 
				// A missing or non-numeric "code" makes the method return null. Codes other than
				// -1 and 0 leave msg unset.
				result.setCode(Integer.valueOf(resultData.getProperty("code").toString()));
				if(result.getCode()==-1){
					result.setMsg(resultData.getProperty("msg").toString());
				}else if(result.getCode()==0){
					result.setMsg("延期成功！");
				}
				
				} catch (Exception e) {
				return null;
			}
		}
		return result;
	}
}
