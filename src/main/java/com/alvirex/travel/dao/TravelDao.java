/*
 * Fetches one page of a guide's travel entries from the SOAP method getTravelList and turns the
 * reply into a TravelListResult. getObject builds and sends the request, then hands the reply to
 * getResult. getResult walks the reply's child properties by name: a "result" child becomes the
 * status Result, and every "lsTravel" child becomes one TravelList appended in reply order.
 */
package com.alvirex.travel.dao;

import com.alvirex.util.Result;
import com.alvirex.travel.vo.TravelList;
import com.alvirex.travel.vo.TravelListResult;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class TravelDao {
	String methodName = "getTravelList";
	public TravelListResult getObject(String guideId, String title,String travelSts,int pageIndex , int pageRows) throws Exception {
		
		SoapObject soapObject = LsSoapObject.getSoapObject(this.methodName);
		soapObject.addProperty("guideId",guideId);
		// A null, empty or placeholder "搜索条件" value is left out of the request, so no title filter
		// is sent; the same rule holds for travelSts below.
		if((title!=null)&&(!title.equals("搜索条件"))&&(!"".equals(title))){
			soapObject.addProperty("title",title);
	    }
		if((travelSts!=null)&&(!travelSts.equals("搜索条件"))&&(!"".equals(travelSts))){
			soapObject.addProperty("travelSts",travelSts);
	    }
		soapObject.addProperty("pageIndex", pageIndex);
		soapObject.addProperty("pageRows", pageRows);	
		// When getSoapData gives null, getResult returns null rather than an empty result.
		SoapObject soapData =LsSoapObject.getSoapData(soapObject);
		TravelListResult travelResult = getResult(soapData);
		
		return travelResult;
	}
	
	public TravelListResult getResult (SoapObject  soapData){
		/** 返回结果**/
		TravelListResult travelResult = null;
		
		if(soapData!=null){
			List<TravelList> list = null;
			try {
				int count =0;
				travelResult = new TravelListResult();
				list = new ArrayList<TravelList>();
				// Children are read by index from 0 to getPropertyCount()-1, each in its own try,
				// so a child that is not a SoapObject is skipped and count++ still runs. Example:
				// children result{code=0}, lsTravel, lsTravel give code 0 with no msg and a list
				// of two entries.
				while(count<soapData.getPropertyCount()){
					try {
						Object obj = soapData.getProperty(count);
						SoapObject subInfo = (SoapObject)obj;
						PropertyInfo pi =new PropertyInfo();
						soapData.getPropertyInfo(count,pi);
						if(pi.getName().equals("result")){
							Result result = new Result();
							try {
								// The code passes through ConstantList.getString before
								// Integer.valueOf; if either fails, no Result is set on
								// travelResult. msg is read only for a nonzero code.
								result.setCode(Integer.valueOf(ConstantList.getString(subInfo.getProperty("code").toString())));
								
								if(result.getCode()!=0){
									result.setMsg(ConstantList.getString(subInfo.getProperty("msg").toString()));
								}
								travelResult.setResult(result);
							}catch (Exception e) {
								
								e.printStackTrace();
							}
							
						}else{
							 if(pi.getName().equals("lsTravel")){
								 TravelList travel = new TravelList();
								 
								 // Each field has its own try with an empty catch, so a missing
								 // field only leaves that field unset and the entry is still
								 // added.
								 try {
									 	travel.setTravelId(ConstantList.getString(subInfo.getProperty("travelId").toString()));
								    } catch (Exception e) {
									}
								 try {
									 	travel.setTitle(ConstantList.getString(subInfo.getProperty("title").toString()));
								    } catch (Exception e) {
									}
								 try {
									 	travel.setPicUrl(ConstantList.getString(subInfo.getProperty("picUrl").toString()));
								    } catch (Exception e) {
									}
								 try {
									 	travel.setContent(ConstantList.getString(subInfo.getProperty("content").toString()));
								    } catch (Exception e) {
									}
								 try {
									 	travel.setTravelSts(ConstantList.getString(subInfo.getProperty("travelSts").toString()));
								    } catch (Exception e) {
									}
								 try {
									 	travel.setCreTime(ConstantList.getString(subInfo.getProperty("creTime").toString()));
								    } catch (Exception e) {
									}
								 
								 list.add(travel);
							 }
						}
								
						
					} catch (Exception e) {
						e.printStackTrace();
					} 
					count++;
					
					
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Set even when the reply had no lsTravel children, so a non-null reply always yields
			// a list, possibly empty, never null.
			travelResult.setLsTravel(list);
		}
		return travelResult;
	}


}
