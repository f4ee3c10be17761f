/*
 * Fetches one page of sign-in records for a group through getGroupSigninList and maps the reply
 * into a GroupSigninListResult. getResult dispatches each top-level child by name, setting the
 * call's status from a "result" node and adding one GroupSignin per "lsGroupSignin" node in reply
 * order. Other names are ignored, and errors are logged instead of thrown.
 */
package com.alvirex.group.dao;

import android.util.Log;

import com.alvirex.group.vo.GroupSignin;
import com.alvirex.group.vo.GroupSigninListResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetGroupSigninList {
	String methodName = "getGroupSigninList";
	/**
	 * groupId goes as a string and pageIndex as an int; exceptions come only from building or
	 * sending the request.
	 */
	public GroupSigninListResult getObject(String groupId, int pageIndex) throws Exception {
		SoapObject client = LsSoapObject.getSoapObject(methodName);
		client.addProperty("groupId", groupId);
		client.addProperty("pageIndex", pageIndex);

		SoapObject soap= LsSoapObject.getSoapData(client); 
		//转化为自定义的对象类型 
		return getResult(soap);
	}
	
	
	/**
	 * Returns null only when soap is null; otherwise listResult always carries a list, empty when no
	 * lsGroupSignin nodes came back.
	 */
	public GroupSigninListResult getResult(SoapObject soap) { 
        
        GroupSigninListResult listResult = null;
        List<GroupSignin> lsGroupSignin =null; 
        if(soap!=null){

            try{ 
  	              listResult = new GroupSigninListResult(); 
  	              lsGroupSignin =new ArrayList<GroupSignin>(); 
                    for(int i = 0;i<soap.getPropertyCount();i++){ 
                    try{
                        Object property = soap.getProperty(i);
                        // A child that is not a SoapObject throws here and is skipped by the outer
                        // catch.
                        SoapObject pii = (SoapObject)property; 
                        PropertyInfo propertyInfo = new PropertyInfo();
                        soap.getPropertyInfo(i, propertyInfo);
                        if(propertyInfo.getName().equals("result")){  
                            try{
                                Result result = new Result(); 
                                // A non-numeric code throws here, so the result node is dropped
                                // and listResult has no result set.
                                result.setCode(Integer.valueOf(ConstantList.getString(pii.getProperty("code").toString()))); 
                                // Example: code "0" leaves msg unset; code "2" reads msg, and a
                                // missing msg throws before setResult, so no result is attached.
                                if(result.getCode()!=0){ 
                                    result.setMsg(ConstantList.getString(pii.getProperty("msg").toString()));
                                } 
                                listResult.setResult(result); 

                            }catch (Exception e) { 
                                Log.e("error",e.toString()); 
                            } 
                        }else if(propertyInfo.getName().equals("lsGroupSignin")){  

                          try{ 
                              // Both signinName and signinTime are required; if either is missing,
                              // only this record is dropped and the rest are kept.
                              GroupSignin groupSignin = new GroupSignin(); 
                              groupSignin.setSigninName(ConstantList.getString(pii.getProperty("signinName").toString()));
                              groupSignin.setSigninTime(ConstantList.getString(pii.getProperty("signinTime").toString()));
                              lsGroupSignin.add(groupSignin) ;
                          }catch (Exception e) { 
                              Log.e("error",e.toString()); 
                          } 
                        }

                    }catch (Exception e) { 
                        Log.e("error",e.toString()); 
                    } 
                    } 
            }catch (Exception e) { 
                // Reached only if getPropertyCount fails.
                e.printStackTrace(); 
            } 
        } 
        // Attached after the loop, so records parsed before a failure are still returned.
        if(listResult!=null){
            listResult.setLsGroupSignin(lsGroupSignin);
        }
        return listResult; 
    } 
}
