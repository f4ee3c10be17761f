/*
 * Fetches version information over SOAP with no request parameters and parses the reply into a
 * VersionResult, following the same pattern as the login parser: a result status entry and a
 * version entry, matched by name. A null reply gives null, while errors inside an entry are logged
 * and that entry is skipped.
 */
package com.alvirex.login.dao;

import android.util.Log;

import com.alvirex.login.vo.Version;
import com.alvirex.login.vo.VersionResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class getVersionDao {
		String methodName="getVersion";
   
	/**
	 * Unlike the login call, the request carries no properties; exceptions from building it or
	 * fetching the reply propagate to the caller.
	 */
	public  VersionResult getObject() throws Exception{

		SoapObject soapObject=LsSoapObject.getSoapObject(methodName);


		SoapObject resultData=LsSoapObject.getSoapData(soapObject);

		return getResult(resultData);
	}
	  /**
     * 将返回数据解析为VersionResult对象
     */
    public  VersionResult getResult(SoapObject resultData){
    	VersionResult combinationResult = null;
	   if(resultData!=null)
       {
       	try {
       		combinationResult = new VersionResult();
		           
        	for(int i=0;i<resultData.getPropertyCount();i++)
			{
        		try {
					Object combination = resultData.getProperty(i);
					
					// Any top-level entry that is not a SoapObject fails this cast and is logged
					// and skipped, whatever its name.
					SoapObject listEntity = (SoapObject)combination;
					 PropertyInfo propertyInfo = new PropertyInfo();
					 resultData.getPropertyInfo(i,propertyInfo);
					 if(propertyInfo.getName().equals("result")){
						 //提取SoapObject对象数据到Result对象
						 Result entity =  new  Result();

						 // A missing or non-numeric code drops the whole result entry, and msg is
						 // read only when the parsed code is not 0.
						 String code =ConstantList.getString(listEntity.getProperty("code").toString()); 
						 entity.setCode(Integer.valueOf(code));
						 if(entity.getCode()!=0){
							 String msg =ConstantList.getString(listEntity.getProperty("msg").toString()); 
							 entity.setMsg(msg);
						 }
						 
						 combinationResult.setResult(entity);	
					 }else if(propertyInfo.getName().equals("version")){
						 // The four Version fields are each optional; absent ones leave their
						 // setter uncalled and the Version is still set.
						 Version entity =  new  Version();

						 try{
							 String version =ConstantList.getString(listEntity.getProperty("version").toString()); 
							 entity.setVersion(version);
						 }catch (Exception e) { }
						 try{
							 String name =ConstantList.getString(listEntity.getProperty("name").toString()); 
							 entity.setName(name);
						 }catch (Exception e) { }
						 try{
							 String url =ConstantList.getString(listEntity.getProperty("url").toString()); 
							 entity.setUrl(url);
						 }catch (Exception e) { }
						 try{
							 String memo =ConstantList.getString(listEntity.getProperty("memo").toString()); 
							 entity.setMemo(memo);
						 }catch (Exception e) { }
						 combinationResult.setVersion(entity);	
					 }
				} catch (Exception e) { Log.e("error", e.toString());}
			}

 		} catch (Exception e)  {
 			e.printStackTrace();
        }  
       }
     return combinationResult;
    }
}
