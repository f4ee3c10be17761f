/*
 * Sends one AdviceNew as the "newAdvice" property of the saveAdvice SOAP call and maps the reply
 * to a Result. Code -1 takes the server's msg, code 0 gets the fixed message "提交成功", and any other
 * code keeps no message.
 */
package com.alvirex.advice.dao;

import com.alvirex.advice.vo.AdviceNew;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.SoapObject;

public class AdviceNewDao {

	String methodName = "saveAdvice";

	/**
	 * 提交新建议
	 * 
	 * @param newAdvice
	 *            建议内容
	 * @return
	 * @throws Exception
	 */
	public Result getObject(
			AdviceNew newAdvice
			) throws Exception {
		SoapObject soapObject = LsSoapObject.getSoapObject(methodName);
		soapObject.addProperty("newAdvice", newAdvice);
		SoapObject soapPayData = LsSoapObject.getSoapData(soapObject);
		Result result = getResult(soapPayData);
		return result;
	}

	public Result getResult(SoapObject object) {
		Result result = null;
		if (object != null) {
			try {	
				result = new Result();
				result.setCode(Integer.valueOf(object.getProperty("code").toString()));
				if(result.getCode()==-1){
					result.setMsg(object.getProperty("msg").toString());
				}else if(result.getCode()==0){
					result.setMsg("提交成功");
				}
			} catch (Exception e) {
				// Any failure while reading code or msg, such as a non-numeric code, throws away
				// the partly built result, so the caller gets null just as for a null reply.
				result = null;
				e.printStackTrace();
			}
		}
		return result;
	}

}
