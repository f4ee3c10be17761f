/*
 * Calls the getRecruitmentList SOAP operation with taName and positionName filters plus a page
 * index and page size, then turns the reply into a RecruitmentListResult. getObject builds the
 * request and sends it through LsSoapObject, then hands the reply to getResult. getResult walks
 * the reply's top-level properties in order: a property named "result" becomes the status code and
 * message, and each one named "lsRecruitment" becomes a Recruitment appended to the list.
 */
package com.alvirex.recruitment.dao;

import com.alvirex.recruitment.vo.Recruitment;
import com.alvirex.recruitment.vo.RecruitmentListResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 *  getRecruitmentList
 *  webservice
 *  获取就业信息列表
 */
public class getRecruitmentListDao {

	/**
	 * SOAP operation name that LsSoapObject uses to build the request.
	 */
	String methodName="getRecruitmentList";
	/**
	 * getRecruitmentList 
 	 *  webservice
 	 *  获取就业信息列表
	 * 
	 * 参数string taName, string positionName, int pageIndex, int pageRows
	 */
	public RecruitmentListResult getObject(String taName,String positionName,int pageIndex,int pageRows) throws Exception{
		SoapObject request=LsSoapObject.getSoapObject(methodName);
		request.addProperty("taName", taName);
		request.addProperty("positionName", positionName);
		request.addProperty("pageIndex", pageIndex);
		request.addProperty("pageRows", pageRows);
		// The reply goes straight to getResult, so a null reply yields a null result rather than
		// an exception.
		SoapObject object=LsSoapObject.getSoapData(request);
		RecruitmentListResult result=getResult(object);
		return result;
	}
	
	
	/**
	 * Returns null only for a null reply. Otherwise it returns a result whose list may be empty,
	 * and whose status is left unset if no readable "result" property came back.
	 */
	public RecruitmentListResult getResult(SoapObject object){
		RecruitmentListResult result = null;
		List<Recruitment> list = null;
		Object obj;
		if (object != null) {
			try {
				result = new RecruitmentListResult();
				list = new ArrayList<Recruitment>();
				// Properties are read by index, and the name from getPropertyInfo picks the
				// parser. Properties with any other name are skipped.
				for (int i = 0; i < object.getPropertyCount(); i++) {
					try {
						obj = object.getProperty(i);
						// A property that is not a SoapObject throws ClassCastException here; the
						// inner catch skips just that property and the loop goes on.
						SoapObject soapObject2 = (SoapObject) obj;
						PropertyInfo propertyInfo = new PropertyInfo();
						object.getPropertyInfo(i,propertyInfo);
						if (propertyInfo.getName().equals("result")) {//0,Result
							Result result2 = new Result();
							try {
								// A non-numeric code throws in Integer.valueOf, and the catch
								// leaves the result with no status. The message is read only when
								// the code is non-zero, so a code of 0 leaves it unset.
								result2.setCode(Integer.valueOf(ConstantList.getString(soapObject2.getProperty("code").toString())));
								if(result2.getCode()!=0)
									result2.setMsg(ConstantList.getString(soapObject2.getProperty("msg").toString()));
								result.setResult(result2);
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (propertyInfo.getName().equals("lsRecruitment")) {//1,Recruitment

							// Each field has its own try, so a missing or unreadable field stays
							// null while the rest still fill in, and the record is added either
							// way.
							Recruitment recruitment = new Recruitment();
							try {
								recruitment.setTaName(ConstantList.getString(soapObject2.getProperty("taName").toString()));
							} catch (Exception e) {
							}
							try {
								recruitment.setPositionName(ConstantList.getString(soapObject2.getProperty("positionName").toString()));
							} catch (Exception e) {
							}
							try {
								recruitment.setWorkPlace(ConstantList.getString(soapObject2.getProperty("workPlace").toString()));
							} catch (Exception e) {
							}
							try {
								recruitment.setRecruitmentNum(ConstantList.getString(soapObject2.getProperty("recruitmentNum").toString()));
							} catch (Exception e) {
							}
							try {
								recruitment.setCutoffDate(ConstantList.getString(soapObject2.getProperty("cutoffDate").toString()));
							} catch (Exception e) {
							}
							try {
								recruitment.setDescription(ConstantList.getString(soapObject2.getProperty("description").toString()));
							} catch (Exception e) {
							}
							list.add(recruitment);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// A null reply gives null, which the callers check.
		if (result != null) {
			// The list is attached after the loop. Example: a reply with a "result" of code 0 and
			// two "lsRecruitment" entries gives code 0 and a two-element list, while a reply with
			// no entries gives an empty list.
			result.setLsRecruitment(list);
		}
		return result;
	}
}
