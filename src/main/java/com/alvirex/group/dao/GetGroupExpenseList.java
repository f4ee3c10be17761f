/*
 * Fetches the expense entries for a group and guide through getGroupExpenseList and maps the reply
 * into a GroupExpenseListResult. getResult dispatches each top-level child by name, turning a
 * "result" node into the call's status and each "lsGroupExpense" node into one GroupExpense
 * collected in reply order. Unlike the other list parsers here, each expense field is read on its
 * own, so a missing field leaves only that field unset.
 */
package com.alvirex.group.dao;

import android.util.Log;

import com.alvirex.group.vo.GroupExpense;
import com.alvirex.group.vo.GroupExpenseListResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetGroupExpenseList {
	String methodName = "getGroupExpenseList";
	/**
	 * Sends both ids as string properties; any exception comes from the request step, since
	 * getResult catches all of its own.
	 */
	public GroupExpenseListResult getObject(String groupId,String guideId) throws Exception {
		SoapObject client = LsSoapObject.getSoapObject(methodName);
		client.addProperty("groupId", groupId);
		client.addProperty("guideId", guideId);

		SoapObject soap= LsSoapObject.getSoapData(client); 
		//转化为自定义的对象类型 
		return getResult(soap);
	}
	
	/**
	 * listResult is null only when soap is null, and then no list is attached. Otherwise
	 * lsGroupExpense is always set, empty when no items came back.
	 */
	public GroupExpenseListResult getResult(SoapObject soap) { 
        
        GroupExpenseListResult listResult = null;
        List<GroupExpense> lsGroupExpense =null; 
        if(soap!=null){

            try{ 
  	              listResult = new GroupExpenseListResult(); 
  	              lsGroupExpense =new ArrayList<GroupExpense>(); 
                    for(int i = 0;i<soap.getPropertyCount();i++){ 
                    try{
                        Object property = soap.getProperty(i);
                        // A child that is not a SoapObject throws here and is logged and skipped.
                        SoapObject pii = (SoapObject)property; 
                        PropertyInfo propertyInfo = new PropertyInfo();
                        soap.getPropertyInfo(i, propertyInfo);
                        if(propertyInfo.getName().equals("result")){  
                            try{
                                Result result = new Result(); 
                                result.setCode(Integer.valueOf(ConstantList.getString(pii.getProperty("code").toString()))); 
                                // msg is read only for a nonzero code; a non-numeric code or a
                                // missing msg drops the whole result node.
                                if(result.getCode()!=0){ 
                                    result.setMsg(ConstantList.getString(pii.getProperty("msg").toString()));
                                } 
                                listResult.setResult(result); 

                            }catch (Exception e) { 
                                Log.e("error",e.toString()); 
                            } 
                        }else if(propertyInfo.getName().equals("lsGroupExpense")){  

                          try{ 
                              GroupExpense groupExpense = new GroupExpense();             
                              // Each setter sits in its own empty catch, so a partial node still
                              // yields an entry, with its absent fields left unset.
                              try{
                              groupExpense.setExpenseId(ConstantList.getString(pii.getProperty("expenseId").toString()));}catch(Exception e){}
                              try{
                              groupExpense.setItem(ConstantList.getString(pii.getProperty("item").toString()));}catch(Exception e){}
							  try{
                              // amount is parsed as a float and cut to a whole number by the int
                              // cast, which truncates toward zero: "12.75" gives "12" and "-3.9"
                              // gives "-3"; a non-numeric amount leaves amount unset.
                              float temp=Float.valueOf(ConstantList.getString(pii.getProperty("amount").toString()));
                              groupExpense.setAmount((int)temp+"");}catch(Exception e){}
                              try{
                              groupExpense.setExpenseTime(ConstantList.getString(pii.getProperty("expenseTime").toString()));}catch(Exception e){}
                              try{
                              groupExpense.setMemo(ConstantList.getString(pii.getProperty("memo").toString()));}catch(Exception e){}
                              
                              lsGroupExpense.add(groupExpense) ;
                          }catch (Exception e) { 
                              Log.e("error",e.toString()); 
                          } 
                        }

                    }catch (Exception e) { 
                        Log.e("error",e.toString()); 
                    } 
                    } 
            }catch (Exception e) { 
                e.printStackTrace(); 
            } 
        } 
        // Attached after the loop, so entries gathered before a failure in the loop are still
        // returned.
        if(listResult!=null){
            listResult.setLsGroupExpense(lsGroupExpense);
        }
        return listResult; 
    } 
	
	
}
