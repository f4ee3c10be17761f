/*
 * Performs a login call over SOAP and turns the reply into a LoginResult. getObject asks
 * LsSoapObject for a request for the operation held in methodName, adds the two credentials,
 * obtains the reply through LsSoapObject.getSoapData and hands it to getResult. getResult walks
 * the reply's top-level entries and fills a result status, a Guide and a LocCommand according to
 * each entry's name, tolerating entries or fields that are absent or malformed. getResult is
 * public and can also be called on its own with a SoapObject obtained elsewhere.
 */
package com.alvirex.login.dao;

import android.util.Log;

import com.alvirex.login.vo.Guide;
import com.alvirex.login.vo.LocCommand;
import com.alvirex.login.vo.LoginResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LoginDao {
		/**
		 * Operation name passed to LsSoapObject.getSoapObject; it is package-visible and not
		 * final, so changing it affects every later getObject call on this instance.
		 */
		String methodName="login";
   
	/**
	 * Any exception thrown while building the request or fetching the reply propagates to the
	 * caller; only the parsing in getResult absorbs errors. The two values are added as properties
	 * named lgOpcode and lgPswd, in that order, before the reply is requested.
	 */
	public  LoginResult getObject(String lgOpcode,String lgPswd) throws Exception{

		SoapObject soapObject=LsSoapObject.getSoapObject(methodName);

		soapObject.addProperty("lgOpcode", lgOpcode);
		soapObject.addProperty("lgPswd", lgPswd);

		SoapObject resultData=LsSoapObject.getSoapData(soapObject);

		// A null reply yields null here rather than an empty LoginResult, so callers must check
		// for null.
		return getResult(resultData);
	}
	  /**
     * 将返回数据解析为LoginResult对象
     */
    public  LoginResult getResult(SoapObject resultData){
    	// Stays null only when resultData is null; once parsing starts the returned object is
    	// non-null even if no entry could be read.
    	LoginResult combinationResult = null;
	   if(resultData!=null)
       {
       	try {
       		combinationResult = new LoginResult();
		           
        	// Entries are matched by name, not position, so their order in the reply does not
        	// matter; a later entry with the same name replaces the value set by an earlier one,
        	// and names other than result, guide and locCommand are ignored.
        	for(int i=0;i<resultData.getPropertyCount();i++)
			{
        		// This per-entry try means one bad entry is logged and skipped while the rest are
        		// still parsed.
        		try {
					Object combination = resultData.getProperty(i);
					
					// The cast runs before the name check, so any top-level entry that is not a
					// SoapObject, even one with an ignored name, throws ClassCastException and is
					// skipped through the catch below.
					SoapObject listEntity = (SoapObject)combination;
					 PropertyInfo propertyInfo = new PropertyInfo();
					 resultData.getPropertyInfo(i,propertyInfo);
					 if(propertyInfo.getName().equals("result")){
						 //提取SoapObject对象数据到Result对象
						 Result entity =  new  Result();

						 // Unlike the guide fields, code is read without its own try: a missing
						 // code, or one that Integer.valueOf cannot parse such as "abc", aborts
						 // this entry, so setResult is not called for it.
						 String code =ConstantList.getString(listEntity.getProperty("code").toString()); 
						 entity.setCode(Integer.valueOf(code));
						 // msg is read only for a nonzero code; for example code "0" leaves msg
						 // unset, while code "3" reads msg, and a missing msg then throws and
						 // drops the whole result entry.
						 if(entity.getCode()!=0){
							 String msg =ConstantList.getString(listEntity.getProperty("msg").toString()); 
							 entity.setMsg(msg);
						 }
						 
						 combinationResult.setResult(entity);	
					 }else if(propertyInfo.getName().equals("guide")){
						 // Every Guide field below is wrapped in its own try with an empty catch,
						 // so a missing or unreadable field just leaves that setter uncalled and
						 // the remaining fields are still copied; the Guide is attached even if
						 // none of its fields were found.
						 Guide entity =  new  Guide();

						 try{
							 // Each value passes through ConstantList.getString before being
							 // stored; all fields are kept as strings, including numeric-looking
							 // ones such as age, score and lgCount.
							 String guideId =ConstantList.getString(listEntity.getProperty("guideId").toString()); 
							 entity.setGuideId(guideId);
						 }catch (Exception e) { }
						 try{
							 String name =ConstantList.getString(listEntity.getProperty("name").toString()); 
							 entity.setName(name);
						 }catch (Exception e) { }
						 try{
							 String icNo =ConstantList.getString(listEntity.getProperty("icNo").toString()); 
							 entity.setIcNo(icNo);
						 }catch (Exception e) { }
						 try{
							 String icDate =ConstantList.getString(listEntity.getProperty("icDate").toString()); 
							 entity.setIcDate(icDate);
						 }catch (Exception e) { }
						 try{
							 String language =ConstantList.getString(listEntity.getProperty("language").toString()); 
							 entity.setLanguage(language);
						 }catch (Exception e) { }
						 try{
							 String languageLevel =ConstantList.getString(listEntity.getProperty("languageLevel").toString()); 
							 entity.setLanguageLevel(languageLevel);
						 }catch (Exception e) { }
						 try{
							 String guideLevel =ConstantList.getString(listEntity.getProperty("guideLevel").toString()); 
							 entity.setGuideLevel(guideLevel);
						 }catch (Exception e) { }
						 try{
							 String guideLevelNo =ConstantList.getString(listEntity.getProperty("guideLevelNo").toString()); 
							 entity.setGuideLevelNo(guideLevelNo);
						 }catch (Exception e) { }
						 try{
							 String guideStar =ConstantList.getString(listEntity.getProperty("guideStar").toString()); 
							 entity.setGuideStar(guideStar);
						 }catch (Exception e) { }
						 try{
							 String guideStarTime =ConstantList.getString(listEntity.getProperty("guideStarTime").toString()); 
							 entity.setGuideStarTime(guideStarTime);
						 }catch (Exception e) { }
						 
						 try{
							 String eligibleNo =ConstantList.getString(listEntity.getProperty("eligibleNo").toString()); 
							 entity.setEligibleNo(eligibleNo);
						 }catch (Exception e) { }
						 try{
							 String eligibleTime =ConstantList.getString(listEntity.getProperty("eligibleTime").toString()); 
							 entity.setEligibleTime(eligibleTime);
						 }catch (Exception e) { }
						 try{
							 String eligibleArea =ConstantList.getString(listEntity.getProperty("eligibleArea").toString()); 
							 entity.setEligibleArea(eligibleArea);
						 }catch (Exception e) { }
						 try{
							 String sex =ConstantList.getString(listEntity.getProperty("sex").toString()); 
							 entity.setSex(sex);
						 }catch (Exception e) { }
						 try{
							 String national =ConstantList.getString(listEntity.getProperty("national").toString()); 
							 entity.setNational(national);
						 }catch (Exception e) { }
						 try{
							 String birthday =ConstantList.getString(listEntity.getProperty("birthday").toString()); 
							 entity.setBirthday(birthday);
						 }catch (Exception e) { }
						 try{
							 String age =ConstantList.getString(listEntity.getProperty("age").toString()); 
							 entity.setAge(age);
						 }catch (Exception e) { }
						 try{
							 String identityNo =ConstantList.getString(listEntity.getProperty("identityNo").toString()); 
							 entity.setIdentityNo(identityNo);
						 }catch (Exception e) { }
						 try{
							 String education =ConstantList.getString(listEntity.getProperty("education").toString()); 
							 entity.setEducation(education);
						 }catch (Exception e) { }
						 try{
							 String school =ConstantList.getString(listEntity.getProperty("school").toString()); 
							 entity.setSchool(school);
						 }catch (Exception e) { }
						 try{
							 String specialty =ConstantList.getString(listEntity.getProperty("specialty").toString()); 
							 entity.setSpecialty(specialty);
						 }catch (Exception e) { }
						 try{
							 String email =ConstantList.getString(listEntity.getProperty("email").toString()); 
							 entity.setEmail(email);
						 }catch (Exception e) { }
						 try{
							 String cellphone =ConstantList.getString(listEntity.getProperty("cellphone").toString()); 
							 entity.setCellphone(cellphone);
						 }catch (Exception e) { }
						 try{
							 String blogUrl =ConstantList.getString(listEntity.getProperty("blogUrl").toString()); 
							 entity.setBlogUrl(blogUrl);
						 }catch (Exception e) { }
						 try{
							 String score =ConstantList.getString(listEntity.getProperty("score").toString()); 
							 entity.setScore(score);
						 }catch (Exception e) { }
						 try{
							 String region =ConstantList.getString(listEntity.getProperty("region").toString()); 
							 entity.setRegion(region);
						 }catch (Exception e) { }
						 try{
							 String workProperty =ConstantList.getString(listEntity.getProperty("workProperty").toString()); 
							 entity.setWorkProperty(workProperty);
						 }catch (Exception e) { }
						 
						 try{
							 String examineDate =ConstantList.getString(listEntity.getProperty("examineDate").toString()); 
							 entity.setExamineDate(examineDate);
						 }catch (Exception e) { }
						 try{
							 String examineInfo =ConstantList.getString(listEntity.getProperty("examineInfo").toString()); 
							 entity.setExamineInfo(examineInfo);
						 }catch (Exception e) { }
						 try{
							 String taName =ConstantList.getString(listEntity.getProperty("taName").toString()); 
							 entity.setTaName(taName);
						 }catch (Exception e) { }
						 try{
							 String censusKind =ConstantList.getString(listEntity.getProperty("censusKind").toString()); 
							 entity.setCensusKind(censusKind);
						 }catch (Exception e) { }
						 try{
							 String census =ConstantList.getString(listEntity.getProperty("census").toString()); 
							 entity.setCensus(census);
						 }catch (Exception e) { }
						 try{
							 String nowAddress =ConstantList.getString(listEntity.getProperty("nowAddress").toString()); 
							 entity.setNowAddress(nowAddress);
						 }catch (Exception e) { }
						 try{
							 String insuranceNum =ConstantList.getString(listEntity.getProperty("insuranceNum").toString()); 
							 entity.setInsuranceNum(insuranceNum);
						 }catch (Exception e) { }
						 try{
							 String insuranceArea =ConstantList.getString(listEntity.getProperty("insuranceArea").toString()); 
							 entity.setInsuranceArea(insuranceArea);
						 }catch (Exception e) { }
						 try{
							 String nowProfession =ConstantList.getString(listEntity.getProperty("nowProfession").toString()); 
							 entity.setNowProfession(nowProfession);
						 }catch (Exception e) { }
						 try{
							 String picUrl =ConstantList.getString(listEntity.getProperty("picUrl").toString()); 
							 entity.setPicUrl(picUrl);
						 }catch (Exception e) { }
						 try{
							 String opcode =ConstantList.getString(listEntity.getProperty("opcode").toString()); 
							 entity.setOpcode(opcode);
						 }catch (Exception e) { }
						 try{
							 String pswd =ConstantList.getString(listEntity.getProperty("pswd").toString()); 
							 entity.setPswd(pswd);
						 }catch (Exception e) { }
						 try{
							 String lgCount =ConstantList.getString(listEntity.getProperty("lgCount").toString()); 
							 entity.setLgCount(lgCount);
						 }catch (Exception e) { }
						 try{
							 String lgTime =ConstantList.getString(listEntity.getProperty("lgTime").toString()); 
							 entity.setLgTime(lgTime);
						 }catch (Exception e) { }
						 combinationResult.setGuide(entity);	
					 }else if(propertyInfo.getName().equals("locCommand")){
						 // Built the same way as Guide: five string fields, each optional, and the
						 // LocCommand is set even when all of them are absent.
						 LocCommand entity =  new  LocCommand();

						 try{
							 String groupId =ConstantList.getString(listEntity.getProperty("groupId").toString()); 
							 entity.setGroupId(groupId);
						 }catch (Exception e) { }
						 try{
							 String groupDtlId =ConstantList.getString(listEntity.getProperty("groupDtlId").toString()); 
							 entity.setGroupDtlId(groupDtlId);
						 }catch (Exception e) { }
						 try{
							 String startTime =ConstantList.getString(listEntity.getProperty("startTime").toString()); 
							 entity.setStartTime(startTime);
						 }catch (Exception e) { }
						 try{
							 String endTime =ConstantList.getString(listEntity.getProperty("endTime").toString()); 
							 entity.setEndTime(endTime);
						 }catch (Exception e) { }
						 try{
							 String cycle =ConstantList.getString(listEntity.getProperty("cycle").toString()); 
							 entity.setCycle(cycle);
						 }catch (Exception e) { }
						 combinationResult.setLocCommand(entity);	
					 }
				} catch (Exception e) { Log.e("error", e.toString());}
			}

 		} catch (Exception e)  {
 			// Reached only if something outside the per-entry catch fails, such as
 			// getPropertyCount; the partly filled object created above is still returned rather
 			// than null.
 			e.printStackTrace();
        }  
       }
     // Returns null only for a null reply; a reply whose entries all failed still gives a
     // LoginResult, so callers have to inspect its parts to tell the cases apart.
     return combinationResult;
    }
}
