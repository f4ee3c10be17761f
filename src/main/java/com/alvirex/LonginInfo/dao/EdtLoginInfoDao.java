package com.alvirex.LonginInfo.dao;

import com.alvirex.LonginInfo.vo.EdtLoginInfo;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.SoapObject;

/**
 * 
 * 修改密码
 * 
 */
public class EdtLoginInfoDao {
	String methodName = "updateLoginInfo";

	public Result getObject(EdtLoginInfo edtLoginInfo) throws Exception {
		SoapObject soapObject = LsSoapObject.getSoapObject(methodName);
		soapObject.addProperty("edtLoginInfo", edtLoginInfo);
		SoapObject resultData = LsSoapObject.getSoapData(soapObject);
		return getResult(resultData);
	}

	/**
	 * Returns null when resultData is null or when "code" is missing or not an integer. The
	 * message is set only for code -1 (server text) and 0 (fixed success text); any other code
	 * leaves it unset.
	 */
	public Result getResult(SoapObject resultData) {
		Result result = null;
		if (null != resultData) {
			try {
				result = new Result();
				result.setCode(Integer.valueOf(resultData.getProperty("code")
						.toString()));
				if (result.getCode() == -1) {
					result.setMsg(resultData.getProperty("msg").toString());
				}else if (result.getCode() == 0 ){
					result.setMsg("变更成功");
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
			}
		}
		return result;
	}

}
