/*
 * Sends the notice-list SOAP call and turns its reply into a NoticeMsgListResult. getObject fills
 * the request with an optional keyword and the two paging numbers, gets the reply data through
 * LsSoapObject, and passes it to getResult. getResult walks the reply's top-level properties by
 * name: a "result" entry becomes the status Result, and each "lsNoticeMsg" entry becomes one
 * NoticeMsgList, kept in reply order.
 */
package com.alvirex.notice.dao;

import com.alvirex.notice.vo.NoticeMsgList;
import com.alvirex.notice.vo.NoticeMsgListResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class NoticeMsgDao {
	
	String methodName = "getNoticeMsgList";
	
	public NoticeMsgListResult getObject(String keyword,int pageIndex,int pageRows) throws Exception
	{
		SoapObject soapobject = LsSoapObject.getSoapObject(methodName);
		
		
		// The keyword property is left out when the keyword is null, empty or the literal 搜索条件, so
		// the request then carries only the paging numbers.
		if (keyword!= null && !keyword.equals("搜索条件") && !"".equals(keyword))
			soapobject.addProperty("keyword", keyword);
		
		soapobject.addProperty("pageIndex", pageIndex);
		soapobject.addProperty("pageRows", pageRows);
		
		SoapObject soapdata = LsSoapObject.getSoapData(soapobject);

		NoticeMsgListResult result = getResult(soapdata);
		return result;
	}
	
	/**
	 * Returns null only when data is null; otherwise the result always gets a list, which is empty
	 * when no lsNoticeMsg entry parsed. A failure inside one property is printed and skips just
	 * that property.
	 */
	public NoticeMsgListResult getResult(SoapObject data)
	{
		NoticeMsgListResult result = null;
		List<NoticeMsgList> noticeMsgList = null;
		
		if (data != null)
		{
			Result mResult = null;
			NoticeMsgList noticeMsg = null;
			
			try
			{
				result = new NoticeMsgListResult();
				noticeMsgList = new ArrayList<NoticeMsgList>();
				
				for(int i = 0;i < data.getPropertyCount();i++)
				{	try	
					{
						// A property that is not a SoapObject throws here and is skipped by the
						// catch below.
						SoapObject soapObject = (SoapObject)data.getProperty(i);
						PropertyInfo piInfo = new PropertyInfo();
						data.getPropertyInfo(i, piInfo);
						
						if (piInfo.getName().equals("result"))
						{
							mResult = new Result();
							try	{
								mResult.setCode(Integer.valueOf(ConstantList.getString(soapObject.getProperty("code").toString())));
								
								// A code of 0 leaves msg unset; any other code reads msg as well.
								if(mResult.getCode() != 0){
						            mResult.setMsg(ConstantList.getString(soapObject.getProperty("msg").toString()));
						        }
								result.setResult(mResult);
							}catch (Exception e){
								e.printStackTrace();
							}
							
						}
                        else if (piInfo.getName().equals("lsNoticeMsg"))
						{
                        	noticeMsg = new NoticeMsgList();
							// Each field is read in its own try, so a missing field stays unset
							// and the item is still added to the list.
							try {
		                         noticeMsg.setTitle(ConstantList.getString(soapObject.getProperty("title").toString()));
		                    }catch(Exception e){
		                    }
                        	
							try {
		                         noticeMsg.setCreTime(ConstantList.getString(soapObject.getProperty("creTime").toString()));
		                    }catch(Exception e){
		                    }
							
							try {
		                         noticeMsg.setMsgType(ConstantList.getString(soapObject.getProperty("msgType").toString()));
		                    }catch(Exception e){
		                    }
							
							try {
		                         noticeMsg.setContent(ConstantList.getString(soapObject.getProperty("content").toString()));
		                    }catch(Exception e){
		                    }
							noticeMsgList.add(noticeMsg);
						}
						
					}catch (Exception e){
						e.printStackTrace();
					}
				}
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		if (result != null)
			result.setLsNoticeMsg(noticeMsgList);
		return result;
	}
}
