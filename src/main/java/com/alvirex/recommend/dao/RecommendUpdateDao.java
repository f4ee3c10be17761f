/*
 * Sends the current guide's edited recommendation to the SOAP method "updateRecommend" and parses
 * the reply's code into a Result. The guideId comes from the logged-in user held in ConstantList,
 * not from the Recommend passed in. getObject fills the request according to workSts and then
 * passes the reply to getResult.
 */
package com.alvirex.recommend.dao;

import com.alvirex.recommend.vo.Recommend;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.SoapObject;

public class RecommendUpdateDao {
	String methodName="updateRecommend";
	
	public Result getObject(Recommend recommend) throws Exception{
		SoapObject soapObject=LsSoapObject.getSoapObject(methodName);
		soapObject.addProperty("guideId",ConstantList.user.getGuide().getGuideId());
		// A null workSts throws here, and the exception propagates to the caller. Any value other
		// than "1" or "2" sends only the guideId.
		if(recommend.getWorkSts().equals("1")){
			soapObject.addProperty("workSts",recommend.getWorkSts());
			soapObject.addProperty("content",recommend.getContent());
			for(int i=0;i<recommend.getWorkInfos().size();i++){
				// Each work entry is added as a separate property with the same name "workInfos",
				// so a list of three strings produces three repeated elements.
				soapObject.addProperty("workInfos",recommend.getWorkInfos().get(i));
			}
		}else if(recommend.getWorkSts().equals("2")){
			soapObject.addProperty("workSts",recommend.getWorkSts());
			soapObject.addProperty("content","");
			soapObject.addProperty("workInfos","");
		}
		SoapObject resultData=LsSoapObject.getSoapData(soapObject);
		Result result=this.getResult(resultData);
			
		return result;
	}
	
	public Result getResult(SoapObject soapData){
		Result result = null;
		if(soapData!=null){
			try {
				result = new Result();
				result.setCode(Integer.valueOf(soapData.getProperty("code").toString()));
				// Only codes -1 and 0 set a message. Other codes return a Result whose msg is
				// unset. A missing or non-numeric code makes the whole result null.
				if(result.getCode()==-1){
					result.setMsg(soapData.getProperty("msg").toString());
				}else if(result.getCode()==0){
					result.setMsg("修改成功");
				}
			} catch (Exception e) {
				e.printStackTrace();
				result=null;
			}
		}
		return result;
	}
}
