/*
 * Screen showing one group's full details. onCreate shows a progress dialog and starts a worker
 * thread that fetches a GroupResult for the intent's group id and posts "1". onMhandler checks the
 * nested result code. On success it writes the group's fields into fifteen fixed text views, then
 * inflates one detail row per GroupDtl and appends it to groupdtl_layout. On failure it shows an
 * error, and it dismisses the dialog in every case.
 */
package com.alvirex.group.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.alvirex.group.Item.GroupDetailDetailListItem;
import com.alvirex.group.dao.GetGroup;
import com.alvirex.group.vo.Group;
import com.alvirex.group.vo.GroupDtl;
import com.alvirex.group.vo.GroupResult;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;

public class GroupDetailActivity extends PMBaseAction {

	/**
	 * The header text gets a height value; the other texts keep their layout sizes.
	 */
	@HeightProportion(13)
	@PmComment(R.id.title_text)
	TextView title_text;

	@PmComment(R.id.detail_text1)
	TextView detail_text1;

	@PmComment(R.id.detail_text2)
	TextView detail_text2;

	@PmComment(R.id.detail_text3)
	TextView detail_text3;

	@PmComment(R.id.detail_text4)
	TextView detail_text4;

	@PmComment(R.id.detail_text5)
	TextView detail_text5;

	@PmComment(R.id.detail_text6)
	TextView detail_text6;

	@PmComment(R.id.detail_text7)
	TextView detail_text7;

	@PmComment(R.id.detail_text8)
	TextView detail_text8;

	@PmComment(R.id.detail_text9)
	TextView detail_text9;

	@PmComment(R.id.detail_text10)
	TextView detail_text10;

	@PmComment(R.id.detail_text11)
	TextView detail_text11;

	@PmComment(R.id.detail_text12)
	TextView detail_text12;

	@PmComment(R.id.detail_text13)
	TextView detail_text13;

	@PmComment(R.id.detail_text14)
	TextView detail_text14;

	@PmComment(R.id.detail_text15)
	TextView detail_text15;

	/**
	 * Container to which the day-by-day rows are appended; its size matches the number of GroupDtl
	 * entries only if it was empty first.
	 */
	@PmComment(R.id.groupdtl_layout)
	LinearLayout groupdtl_layout;

	String groupId;

	@NewObject(1)
	GetGroup dao;

	/**
	 * Set only by the worker thread and read by onMhandler; null stands for both a failed call and
	 * a missing reply.
	 */
	GroupResult result;

	/**
	 * Taken from result on success so the getter can expose the loaded group afterwards.
	 */
	Group group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_detail);
		init(this, 1);
		// Shown before the load starts and dismissed at the end of onMhandler, whatever the
		// outcome.
		alertDialogView(0);
		groupId = getIntent().getStringExtra("groupId");
		startThread(new onLoadThread(1));
	}

	class onLoadThread extends Thread {
		int cz;

		public onLoadThread(int cz) {
			this.cz = cz;
		}

		public void run() {
			try {
				// "1" is posted for every outcome. A null result or a thrown exception leaves
				// result null, which the handler reports as a network error.
				if (cz == 1) {
					result = dao.getObject(groupId);
					sendHandlerMeassage("1");
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = null;
				sendHandlerMeassage("1");
			}
		}
	}

	@Override
	public void onMhandler(String msg) {
		if (msg.equals("1")) {
			if (result != null) {
				// The status sits in a nested Result inside GroupResult, and 0 means success.
				if (result.getResult().getCode() == 0) {
					group = result.getGroup();
					title_text.setText("导游员：" + group.getGuideName() + "   "
							+ group.getGuideTel());// 顶部信息
					detail_text1.setText(group.getGroupName());
					// Type "1" and "2" get domestic and international labels. Any other value
					// leaves detail_text2 as the layout set it, and a null type throws here.
					if (group.getGroupType().equals("1")) {
						detail_text2.setText("国内团");
					} else if (group.getGroupType().equals("2")) {
						detail_text2.setText("国际团");
					}
					detail_text3.setText(group.getCityName());// 地接城市
					detail_text4.setText(group.getOrganizer());// 组团公司
					detail_text5.setText(group.getGroupSn());// 团号
					detail_text6.setText(group.getStandard());// 接待标准
					// Adult and child counts arrive as strings and are parsed here. Adult "3" and
					// child "2" show as 5 with the breakdown 3 and 2, while a non-numeric count
					// throws NumberFormatException on the UI thread.
					int num = Integer.valueOf(group.getAdult()) + Integer.valueOf(group.getChild());
					detail_text7.setText(num + "人" + "(成人" + group.getAdult() + "、" + "儿童" + group.getChild() + ")");// 接待人数
					detail_text8.setText(group.getHotel());// 酒店信息
					detail_text9.setText(group.getVehicleNo());// 车牌号
					detail_text10.setText(group.getDriverName() + "  " + group.getDriverTel());// 司机信息
					detail_text11.setText(group.getDispatcherName() + "  " + group.getDispatcherTel());// 计调信息
					// Guardian name and phone, joined with two spaces like the driver and
					// dispatcher lines.
					detail_text12.setText(group.getGuardianName() + "  " + group.getGuardianTel());
					// Reads as depart time, then the arrival transport and the arrival time.
					detail_text13.setText(group.getDepartTime() + " 乘" + group.getArrivalFacility() + "于 " + group.getArrivalTime() + " 抵达");// 抵达时间
					detail_text14.setText(group.getLeaveTime() + " 乘" + group.getLeaveFacility() + "离开");// 离开时间
					detail_text15.setText(group.getMemo());// 备注

					// Each GroupDtl yields its own freshly inflated row view and holder, so no
					// views are shared between days.
					for (int i = 0; i < group.getLsGroupDtl().size(); i++) {
						GroupDtl entity = group.getLsGroupDtl().get(i);
						GroupDetailDetailListItem item = new GroupDetailDetailListItem();
						View dtlView = getInFlaterView(R.layout.activity_group_detail_detail_item);
						// Binds the holder's fields to the new row view; the holder getters return
						// null until this has run.
						createItem(item, dtlView);
						item.getDd_text1().setText(entity.getCurDate());

						// Every row repeats one pattern: shopping and the day's content, then
						// standard, place and phone for breakfast, lunch and supper in turn.
						item.getDd_text2().setText("购物：" + entity.getShop());
						item.getDd_text3().setText(entity.getContent());

						item.getDd_text4().setText("早餐：" + entity.getBreakfastStandard());
						item.getDd_text5().setText(entity.getBreakfastSite());
						item.getDd_text6().setText(entity.getBreakfastTel());

						item.getDd_text7().setText("午餐：" + entity.getLunchStandard());
						item.getDd_text8().setText(entity.getLunchSite());
						item.getDd_text9().setText(entity.getLunchTel());

						item.getDd_text10().setText("晚餐：" + entity.getSupperStandard());
						item.getDd_text11().setText(entity.getSupperSite());
						item.getDd_text12().setText(entity.getSupperTel());

						// Rows are added in list order, so the screen shows them in the order the
						// server returned.
						groupdtl_layout.addView(dtlView);
					}

				} else {
					alertMessage("错误", result.getResult().getMsg());
				}
			} else {
				alertMessage("错误", "网络异常");
			}
		}
		alertDialogView(1);
	}

	public TextView getTitle_text() {
		return title_text;
	}

	public void setTitle_text(TextView title_text) {
		this.title_text = title_text;
	}

	public TextView getDetail_text1() {
		return detail_text1;
	}

	public void setDetail_text1(TextView detail_text1) {
		this.detail_text1 = detail_text1;
	}

	public TextView getDetail_text2() {
		return detail_text2;
	}

	public void setDetail_text2(TextView detail_text2) {
		this.detail_text2 = detail_text2;
	}

	public TextView getDetail_text3() {
		return detail_text3;
	}

	public void setDetail_text3(TextView detail_text3) {
		this.detail_text3 = detail_text3;
	}

	public TextView getDetail_text4() {
		return detail_text4;
	}

	public void setDetail_text4(TextView detail_text4) {
		this.detail_text4 = detail_text4;
	}

	public TextView getDetail_text5() {
		return detail_text5;
	}

	public void setDetail_text5(TextView detail_text5) {
		this.detail_text5 = detail_text5;
	}

	public TextView getDetail_text6() {
		return detail_text6;
	}

	public void setDetail_text6(TextView detail_text6) {
		this.detail_text6 = detail_text6;
	}

	public TextView getDetail_text7() {
		return detail_text7;
	}

	public void setDetail_text7(TextView detail_text7) {
		this.detail_text7 = detail_text7;
	}

	public TextView getDetail_text8() {
		return detail_text8;
	}

	public void setDetail_text8(TextView detail_text8) {
		this.detail_text8 = detail_text8;
	}

	public TextView getDetail_text9() {
		return detail_text9;
	}

	public void setDetail_text9(TextView detail_text9) {
		this.detail_text9 = detail_text9;
	}

	public TextView getDetail_text10() {
		return detail_text10;
	}

	public void setDetail_text10(TextView detail_text10) {
		this.detail_text10 = detail_text10;
	}

	public TextView getDetail_text11() {
		return detail_text11;
	}

	public void setDetail_text11(TextView detail_text11) {
		this.detail_text11 = detail_text11;
	}

	public TextView getDetail_text12() {
		return detail_text12;
	}

	public void setDetail_text12(TextView detail_text12) {
		this.detail_text12 = detail_text12;
	}

	public TextView getDetail_text13() {
		return detail_text13;
	}

	public void setDetail_text13(TextView detail_text13) {
		this.detail_text13 = detail_text13;
	}

	public TextView getDetail_text14() {
		return detail_text14;
	}

	public void setDetail_text14(TextView detail_text14) {
		this.detail_text14 = detail_text14;
	}

	public TextView getDetail_text15() {
		return detail_text15;
	}

	public void setDetail_text15(TextView detail_text15) {
		this.detail_text15 = detail_text15;
	}

	public LinearLayout getGroupdtl_layout() {
		return groupdtl_layout;
	}

	public void setGroupdtl_layout(LinearLayout groupdtl_layout) {
		this.groupdtl_layout = groupdtl_layout;
	}

	public GetGroup getDao() {
		return dao;
	}

	public void setDao(GetGroup dao) {
		this.dao = dao;
	}

	public GroupResult getResult() {
		return result;
	}

	public void setResult(GroupResult result) {
		this.result = result;
	}

	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

}
