/*
 * Runs a filtered, paged search for a guide's groups through getGroupLsInfoList and maps the reply
 * into a GroupLsInfoListResult. getResult dispatches each top-level child by name: a "result" node
 * sets the call's status, and each "lsGroupLsInfo" node becomes one GroupLsInfo added in reply
 * order, with other names ignored. Errors are logged and skipped rather than thrown, so a
 * malformed node simply goes missing from the result.
 */
package com.alvirex.group.dao;

import android.util.Log;

import com.alvirex.group.vo.GroupLsInfo;
import com.alvirex.group.vo.GroupLsInfoListResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetGroupLsInfoList {
	String methodName = "getGroupLsInfoList";
	/**
	 * Each filter is added as given, in this order, with pageIndex sent as an int rather than a
	 * string; exceptions come only from the request step, since getResult catches its own.
	 */
	public GroupLsInfoListResult getObject(String guideId, String groupSn, String groupName,
			String departTimeStart, String departTimeEnd,
			String taName, String groupSts, String guideSts,int pageIndex) throws Exception {
		SoapObject client = LsSoapObject.getSoapObject(methodName);
		client.addProperty("guideId", guideId);
		client.addProperty("groupSn", groupSn);
		client.addProperty("groupName", groupName);
		client.addProperty("departTimeStart", departTimeStart);
		client.addProperty("departTimeEnd", departTimeEnd);
		client.addProperty("taName", taName);
		client.addProperty("groupSts", groupSts);
		client.addProperty("guideSts", guideSts);
		client.addProperty("pageIndex", pageIndex);
		SoapObject soap= LsSoapObject.getSoapData(client); 
		//转化为自定义的对象类型 
		return getResult(soap);
	}
	
	
	public GroupLsInfoListResult getResult(SoapObject soap) { 
        
        GroupLsInfoListResult listResult = null;
        List<GroupLsInfo> lsGroupLsInfo =null; 
        if(soap!=null){

            try{ 
  	              // Both are created before the loop, so any non-null reply returns a result
  	              // object holding a list, empty when no lsGroupLsInfo nodes came back.
  	              listResult = new GroupLsInfoListResult(); 
  	              lsGroupLsInfo =new ArrayList<GroupLsInfo>(); 
                    for(int i = 0;i<soap.getPropertyCount();i++){ 
                    try{
                        Object property = soap.getProperty(i);
                        // A non-SoapObject child throws ClassCastException here and is logged by
                        // the outer catch, skipping only that child.
                        SoapObject pii = (SoapObject)property; 
                        PropertyInfo propertyInfo = new PropertyInfo();
                        soap.getPropertyInfo(i, propertyInfo);
                        if(propertyInfo.getName().equals("result")){  
                            try{
                                Result result = new Result(); 
                                result.setCode(Integer.valueOf(ConstantList.getString(pii.getProperty("code").toString()))); 
                                // msg is read only for a nonzero code. A non-numeric code drops
                                // the whole result node, leaving listResult without a result.
                                if(result.getCode()!=0){ 
                                    result.setMsg(ConstantList.getString(pii.getProperty("msg").toString()));
                                } 
                                // A second result node would overwrite this one.
                                listResult.setResult(result); 

                            }catch (Exception e) { 
                                Log.e("error",e.toString()); 
                            } 
                        }else if(propertyInfo.getName().equals("lsGroupLsInfo")){  

                          try{ 
                              // All ten fields are required: one missing property makes toString
                              // throw, so that group is dropped from the list while the others are
                              // kept.
                              GroupLsInfo groupLsInfo = new GroupLsInfo(); 
                               groupLsInfo.setAdult(ConstantList.getString(pii.getProperty("adult").toString()));
                               groupLsInfo.setChild(ConstantList.getString(pii.getProperty("child").toString()));
                               groupLsInfo.setCityName(ConstantList.getString(pii.getProperty("cityName").toString()));
                               groupLsInfo.setDepartTime(ConstantList.getString(pii.getProperty("departTime").toString()));
                               groupLsInfo.setGroupId(ConstantList.getString(pii.getProperty("groupId").toString()));
                               groupLsInfo.setGroupName(ConstantList.getString(pii.getProperty("groupName").toString()));
                               groupLsInfo.setGroupSn(ConstantList.getString(pii.getProperty("groupSn").toString()));
                               groupLsInfo.setGroupSts(ConstantList.getString(pii.getProperty("groupSts").toString()));
                               groupLsInfo.setGuideSts(ConstantList.getString(pii.getProperty("guideSts").toString()));
                               groupLsInfo.setTaName(ConstantList.getString(pii.getProperty("taName").toString()));
                              // Added only after every field was set, so no partly filled entry
                              // reaches the list.
                              lsGroupLsInfo.add(groupLsInfo) ;
                          }catch (Exception e) { 
                              Log.e("error",e.toString()); 
                          } 
                        }

                    }catch (Exception e) { 
                        Log.e("error",e.toString()); 
                    } 
                    } 
            }catch (Exception e) { 
                // Reached only if getPropertyCount fails; per-child errors are handled inside the
                // loop.
                e.printStackTrace(); 
            } 
        } 
        // Attached after the loop, so entries parsed before a failure are still returned.
        if(listResult!=null){
            listResult.setLsGroupLsInfo(lsGroupLsInfo);
        }
        // Null only when soap is null.
        return listResult; 
    } 
}
