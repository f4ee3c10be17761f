/*
 * Fetches one group by id through the getGroup call and maps the reply into a GroupResult.
 * getResult walks the reply's top-level children and dispatches on each child's name: a "result"
 * node becomes a Result, and a "group" node becomes a Group with its scalar fields, after which
 * getLsGroupDtl scans that same group node for its "lsGroupDtl" children to build the per-day
 * detail list. Children with other names are ignored, and failures are logged and skipped rather
 * than thrown, so callers see missing parts as unset fields.
 */
package com.alvirex.group.dao;

import android.util.Log;

import com.alvirex.group.vo.Group;
import com.alvirex.group.vo.GroupDtl;
import com.alvirex.group.vo.GroupResult;
import com.alvirex.util.Result;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.LsSoapObject;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GetGroup {
	String methodName = "getGroup";

	/**
	 * Exceptions can come only from the request step, since getResult catches everything it meets.
	 */
	public GroupResult getObject(String groupId) throws Exception {
		SoapObject client = LsSoapObject.getSoapObject(methodName);
		client.addProperty("groupId", groupId);
		SoapObject soap = LsSoapObject.getSoapData(client);
		// 转化为自定义的对象类型
		return getResult(soap);
	}

	public GroupResult getResult(SoapObject soap) {

		GroupResult groupResult = null;
		if (soap != null) {
			try {
				// Created before the loop, so any non-null reply yields a GroupResult, even one
				// with neither result nor group set.
				groupResult = new GroupResult();
				for (int i = 0; i < soap.getPropertyCount(); i++) {
					try {
						Object property = soap.getProperty(i);
						// A child that is not a SoapObject throws here and is skipped by the outer
						// catch.
						SoapObject pii = (SoapObject) property;
						PropertyInfo propertyInfo = new PropertyInfo();
						soap.getPropertyInfo(i, propertyInfo);
						// Names are compared exactly, so children may arrive in any order;
						// unmatched names fall through untouched.
						if (propertyInfo.getName().equals("result")) {
							try {
								Result result = new Result();
								result.setCode(Integer.valueOf(ConstantList
										.getString(pii.getProperty("code")
												.toString())));
								// Example: code "0" sets no msg; code "3" reads msg, and if msg is
								// absent the throw skips setResult, so no result is attached.
								if (result.getCode() != 0) {
									result.setMsg(ConstantList.getString(pii
											.getProperty("msg").toString()));
								}
								// A later node with the same name overwrites this one, for result
								// and group alike.
								groupResult.setResult(result);

							} catch (Exception e) {
								Log.e("error", e.toString());
							}
						} else if (propertyInfo.getName().equals("group")) {

							// Every field must be present. One missing property makes toString
							// throw, the catch drops the whole group, and groupResult keeps no group.
							try {
								Group group = new Group();

								group.setGroupId(ConstantList.getString(pii
										.getProperty("groupId").toString()));

								group.setTaName(ConstantList.getString(pii
										.getProperty("taName").toString()));
								group.setGuideName(ConstantList.getString(pii
										.getProperty("guideName").toString()));
								group.setGuideTel(ConstantList.getString(pii
										.getProperty("guideTel").toString()));
								group.setGroupNo(ConstantList.getString(pii
										.getProperty("groupNo").toString()));
								group.setGroupSn(ConstantList.getString(pii
										.getProperty("groupSn").toString()));
								group.setGroupName(ConstantList.getString(pii
										.getProperty("groupName").toString()));
								group.setDay(ConstantList.getString(pii
										.getProperty("day").toString()));
								group.setNight(ConstantList.getString(pii
										.getProperty("night").toString()));
								group.setCityName(ConstantList.getString(pii
										.getProperty("cityName").toString()));
								group.setOrganizer(ConstantList.getString(pii
										.getProperty("organizer").toString()));
								group.setAdult(ConstantList.getString(pii
										.getProperty("adult").toString()));
								group.setChild(ConstantList.getString(pii
										.getProperty("child").toString()));
								group.setHotel(ConstantList.getString(pii
										.getProperty("hotel").toString()));
								group.setRoom(ConstantList.getString(pii
										.getProperty("room").toString()));
								group.setStandard(ConstantList.getString(pii
										.getProperty("standard").toString()));

								group.setVehicleNo(ConstantList.getString(pii
										.getProperty("vehicleNo").toString()));
								group.setDriverName(ConstantList.getString(pii
										.getProperty("driverName").toString()));
								group.setDriverTel(ConstantList.getString(pii
										.getProperty("driverTel").toString()));
								group.setDepartTime(ConstantList.getString(pii
										.getProperty("departTime").toString()));
								group.setArrivalTime(ConstantList.getString(pii
										.getProperty("arrivalTime").toString()));
								group.setLeaveTime(ConstantList.getString(pii
										.getProperty("leaveTime").toString()));
								group.setArrivalFacility(ConstantList
										.getString(pii
												.getProperty("arrivalFacility")
												.toString()));
								group.setLeaveFacility(ConstantList.getString(pii
										.getProperty("leaveFacility")
										.toString()));
								group.setGuardianName(ConstantList.getString(pii
										.getProperty("guardianName").toString()));
								group.setGuardianTel(ConstantList.getString(pii
										.getProperty("guardianTel").toString()));
								group.setDispatcherName(ConstantList.getString(pii
										.getProperty("dispatcherName").toString()));
								group.setDispatcherTel(ConstantList.getString(pii
										.getProperty("dispatcherTel").toString()));
								group.setMemo(ConstantList.getString(pii
										.getProperty("memo").toString()));
								group.setGroupType(ConstantList.getString(pii
										.getProperty("groupType").toString()));
								group.setGroupSts(ConstantList.getString(pii
										.getProperty("groupSts").toString()));
								group.setGuideSts(ConstantList.getString(pii
										.getProperty("guideSts").toString()));
								// Read last, after every scalar field succeeded; getLsGroupDtl
								// catches its own errors and returns a list, empty when the group
								// node has no detail children.
								group.setLsGroupDtl(getLsGroupDtl(pii));
								groupResult.setGroup(group);
							} catch (Exception e) {
								Log.e("error", e.toString());
							}
						}
					} catch (Exception e) {
						Log.e("error", e.toString());
					}
				}
			} catch (Exception e) {
				// Reached only if getPropertyCount fails; per-child errors are caught inside the
				// loop.
				e.printStackTrace();
			}
		}
		// Null only when soap is null.
		return groupResult;
	}

	// 将soap对象转换成实体对象类型
	public List<GroupDtl> getLsGroupDtl(SoapObject soap) {
		// Receives the group node, not the whole reply; returns null only for a null node,
		// otherwise a list holding one GroupDtl per complete "lsGroupDtl" child, in reply order.
		List<GroupDtl> lsGroupDtl = null;
		if (soap != null) {
			try {
				lsGroupDtl = new ArrayList<GroupDtl>();
				// Iterates the group node's children, which also include the scalar fields already
				// read; only those named "lsGroupDtl" are used.
				for (int i = 0; i < soap.getPropertyCount(); i++) {
					try {
						SoapObject pii = null;
						PropertyInfo propertyInfo = new PropertyInfo();
						// Errors here are swallowed without logging; propertyInfo then keeps no
						// name from the reply, and the child is not added, because the name check
						// below either fails or throws into the outer catch.
						try {
							Object property = soap.getProperty(i);
							pii = (SoapObject) property;

							soap.getPropertyInfo(i, propertyInfo);
						} catch (Exception e) {

						}
						if (propertyInfo.getName().equals("lsGroupDtl")) {

							try {
								// Every field below is required; a missing one drops only this
								// day's entry, while earlier and later entries are kept.
								GroupDtl groupDtl = new GroupDtl();

								groupDtl.setGroupDtlId(ConstantList
										.getString(pii.getProperty("groupDtlId")
												.toString()));

								groupDtl.setCurDate(ConstantList.getString(pii
										.getProperty("curDate").toString()));
								groupDtl.setContent(ConstantList.getString(pii
										.getProperty("content").toString()));
								groupDtl.setBreakfastStandard(ConstantList
										.getString(pii
												.getProperty(
														"breakfastStandard")
												.toString()));
								groupDtl.setLunchStandard(ConstantList
										.getString(pii
												.getProperty("lunchStandard")
												.toString()));
								groupDtl.setSupperStandard(ConstantList
										.getString(pii
												.getProperty("supperStandard")
												.toString()));
								groupDtl.setBreakfastSite(ConstantList
										.getString(pii
												.getProperty("breakfastSite")
												.toString()));
								groupDtl.setLunchSite(ConstantList
										.getString(pii
												.getProperty("lunchSite")
												.toString()));
								groupDtl.setSupperSite(ConstantList
										.getString(pii
												.getProperty("supperSite")
												.toString()));
								groupDtl.setBreakfastTel(ConstantList
										.getString(pii
												.getProperty("breakfastTel")
												.toString()));
								groupDtl.setLunchTel(ConstantList.getString(pii
										.getProperty("lunchTel").toString()));

								groupDtl.setSupperTel(ConstantList.getString(pii
										.getProperty("supperTel").toString()));
								groupDtl.setShop(ConstantList.getString(pii
										.getProperty("shop").toString()));

								// Added only after every setter succeeded, so the list never holds
								// a partly filled GroupDtl.
								lsGroupDtl.add(groupDtl);
							} catch (Exception e) {
								Log.e("error", e.toString());
							}
						}
					} catch (Exception e) {
						Log.e("error", e.toString());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return lsGroupDtl;
	}

}
