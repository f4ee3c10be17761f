/*
 * Calls the getAdviceList SOAP method with a guide id, an optional title filter and paging values,
 * then turns the reply into an AdviceListResult. getObject builds and sends the request through
 * LsSoapObject, and getResult walks the reply's top-level properties in order. Each "result" entry
 * becomes the status Result, and each "lsAdvice" entry becomes one AdviceList. Parsing is lenient:
 * a field that cannot be read is left unset, and an entry that fails is logged and skipped while
 * the loop goes on.
 */
package com.alvirex.advice.dao;

import com.alvirex.advice.vo.AdviceList;
import com.alvirex.advice.vo.AdviceListResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AdviceDao {

	String methodName = "getAdviceList";

	/**
	 * 获取数据实体类
	 * 
	 * @param guideId
	 * @param title
	 *            标题，为空或"搜索条件"时不作为条件
	 * @param pageIndex
	 *            页码
	 * @param pageRows
	 *            每页行数
	 * @return
	 * @throws Exception
	 */
	public AdviceListResult getObject(String guideId,String title,int pageIndex,int pageRows) throws Exception {
		SoapObject soapObject = LsSoapObject.getSoapObject(methodName);
		soapObject.addProperty("guideId", guideId);
		// The title is sent only when it is non-null, non-empty and not the placeholder "搜索条件"; in
		// the other cases the request carries no title property at all.
		if(title!= null && !title.equals("搜索条件") && !"".equals(title)){
			soapObject.addProperty("title", title);
		}
		soapObject.addProperty("pageIndex", pageIndex);
		soapObject.addProperty("pageRows", pageRows);
		SoapObject soapPayData = LsSoapObject.getSoapData(soapObject);
		AdviceListResult adviceResult = getResult(soapPayData);
		return adviceResult;
	}

	/**
	 * Returns null only when the reply object is null. Otherwise it returns a result whose list
	 * holds every lsAdvice entry that parsed, possibly none.
	 */
	public AdviceListResult getResult(SoapObject object) {
		List<AdviceList> list = null;
		AdviceListResult adviceResult = null;
		if (object != null) {
			try {
				adviceResult = new AdviceListResult();
				list = new ArrayList<AdviceList>();
				for (int i = 0; i < object.getPropertyCount(); i++) {
					try {
						Object  property = object.getProperty(i);
						// A property that is not a SoapObject throws ClassCastException here; the
						// inner catch logs it and the loop moves to the next index.
						SoapObject object2 = (SoapObject) property;
						PropertyInfo propertyInfo = new PropertyInfo();
						object.getPropertyInfo(i, propertyInfo);
						if (propertyInfo.getName().equals("result")) {
							Result result = new Result();
							try {
								// The code text goes through ConstantList.getString before
								// Integer.valueOf. A non-numeric code throws, so setResult is
								// never reached and the returned object has no Result.
								result.setCode(Integer.valueOf(ConstantList.getString(object2.getProperty("code").toString())));
								// msg is read only for non-zero codes, so a success result carries
								// no message.
								if(result.getCode()!=0){
									result.setMsg(ConstantList.getString(object2.getProperty("msg").toString()));
								}
								adviceResult.setResult(result);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (propertyInfo.getName().equals("lsAdvice")) {
							AdviceList advice = new AdviceList();
							// Each field has its own try, so one missing or unreadable property
							// leaves only that field unset, and the record is still added.
							try {
								advice.setTitle(ConstantList.getString(object2.getProperty("title").toString()));
							} catch (Exception e) {
							}
							try {
								advice.setAdviceTime(ConstantList.getString(object2.getProperty("adviceTime").toString()));
							} catch (Exception e) {
							}
							try {
								advice.setReplyTime(ConstantList.getString(object2.getProperty("replyTime").toString()));
							} catch (Exception e) {
							}
							try {
								advice.setContent(ConstantList.getString(object2.getProperty("content").toString()));
							} catch (Exception e) {
							}
							try {
								advice.setReplySts(ConstantList.getString(object2.getProperty("replySts").toString()));
							} catch (Exception e) {
							}
							try {
								advice.setReplyContent(ConstantList.getString(object2.getProperty("replyContent").toString()));
							} catch (Exception e) {
							}
							list.add(advice);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The list is attached even when empty, so callers get an empty list rather than null when
		// the reply had no lsAdvice entries.
		if (adviceResult != null) {
			adviceResult.setLsAdvice(list);
		}
		return adviceResult;
	}

}
