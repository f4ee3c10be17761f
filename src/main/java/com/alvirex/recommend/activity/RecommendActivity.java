/*
 * Shows and edits a recommendation record for the guide held in ConstantList.user: a status text
 * (待聘 or 已聘), six job checkboxes and a free-text content. Each server call runs in an onLoadThread
 * chosen by id. The thread stores the reply in result or updateResult and posts the id to
 * onMhandler, which then updates the widgets. onCreate starts load 1, the status picker dialog
 * starts load 2 or 3, and the sure button fills entity and starts submit 4. The status text is the
 * shared state: the sure button branches on its exact value, so it must match the texts onMhandler
 * writes.
 */
package com.alvirex.recommend.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.recommend.dao.RecommendDao;
import com.alvirex.recommend.dao.RecommendUpdateDao;
import com.alvirex.recommend.vo.Recommend;
import com.alvirex.recommend.vo.RecommendItem;
import com.alvirex.recommend.vo.RecommendResult;
import com.alvirex.util.Result;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.HeightProportionAccuracy;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

import java.util.ArrayList;
import java.util.List;

/**
 * 应聘推荐
 */
public class RecommendActivity extends PMBaseAction {

	@PmComment(R.id.recommend_sts_text)
	TextView recommend_sts_text;
	@HeightProportion(5)
	@PmComment(R.id.recommend_content)
	EditText recommend_content;
	@HeightProportion(15)
	@PmComment(R.id.recommend_sureBtn)
	Button recommend_sureBtn;
	@PmComment(R.id.recommend_work_detail1)
	CheckBox recommend_work_detail1;
	@PmComment(R.id.recommend_work_detail2)
	CheckBox recommend_work_detail2;
	@PmComment(R.id.recommend_work_detail3)
	CheckBox recommend_work_detail3;
	@PmComment(R.id.recommend_work_detail4)
	CheckBox recommend_work_detail4;
	@PmComment(R.id.recommend_work_detail5)
	CheckBox recommend_work_detail5;
	@PmComment(R.id.recommend_work_detail6)
	CheckBox recommend_work_detail6;
	@HeightProportion(15)
	@PmComment(R.id.recommend_state_layout)
	LinearLayout recommend_state_layout;
	@HeightProportion(2)
	@HeightProportionAccuracy(1.2f)
	@PmComment(R.id.recommend_checkbox_layout)
	LinearLayout recommend_checkbox_layout;
	@PmComment(R.id.recommend_content_layout)
	LinearLayout recommend_content_layout;

	/**
	 * Reply shared by loads 1 to 3. The worker writes it before posting its id, and onMhandler
	 * reads it, so each later load replaces what an earlier one left.
	 */
	RecommendResult result;
	@NewObject(1)
	RecommendDao dao;
	@NewObject(1)
	RecommendUpdateDao updateDao;
	/**
	 * Filled by the sure button and read by submit 4 on the worker thread; both use this single
	 * instance.
	 */
	final Recommend entity = new Recommend();
	Result updateResult;
	String content;
	String workSts;
	/**
	 * Job codes "0" to "5", built from the checkboxes on a 待聘 submit; load 3 sets it back to null.
	 */
	List<String> workInfos = null;
	String guideId;
	/**
	 * Kept in a field so the listeners inside the picker can dismiss it; each click on the state
	 * layout replaces it with a new dialog.
	 */
	AlertDialog alertdialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommend);
		init(this, 1);
		// Paired with the alertDialogView(1) that onMhandler calls when load 1 finishes, whether
		// it succeeded or failed.
		alertDialogView(0);
		startThread(new onLoadThread(1));
		recommend_sureBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// workSts is set before validation, so a rejected 待聘 click still leaves "1" in
				// entity; only submit 4 reads it.
				if (recommend_sts_text.getText().toString().equals("待聘")) {
					entity.setWorkSts("1");
				}
				// These compares must match the strings onMhandler writes exactly; before load 1
				// succeeds the text matches neither, and no submit starts.
				if (recommend_sts_text.getText().toString().equals("已聘")) {
					entity.setWorkSts("2");
					entity.setContent(recommend_content.getText().toString());
					// workInfos is null until a 待聘 submit builds it; switching to 已聘 drops it
					// with the boxes.
					entity.setWorkInfos(workInfos);
					startThread(new onLoadThread(4));
				}
				if (recommend_sts_text.getText().toString().equals("待聘")) {
					if (workInfos != null) {
						workInfos.clear();
						workInfos = null;
					}
					// Rebuilt from scratch on each click, mapping detail1..detail6 to "0".."5";
					// for example, with boxes 2 and 5 checked the list is ["1", "4"].
					workInfos = new ArrayList<String>();
					if (recommend_work_detail1.isChecked()) {
						workInfos.add("0");
					}
					if (recommend_work_detail2.isChecked()) {
						workInfos.add("1");
					}
					if (recommend_work_detail3.isChecked()) {
						workInfos.add("2");
					}
					if (recommend_work_detail4.isChecked()) {
						workInfos.add("3");
					}
					if (recommend_work_detail5.isChecked()) {
						workInfos.add("4");
					}
					if (recommend_work_detail6.isChecked()) {
						workInfos.add("5");
					}
					// 校验工作岗位是否为空
					if (workInfos.size() == 0) {
						Toast.makeText(RecommendActivity.this, "请选择从事岗位", Toast.LENGTH_SHORT)
								.show();
						// Returning here also skips the alertDialogView(0) at the end, and no
						// submit starts.
						return;
					}
					// 校验内容是否为空
					if (recommend_content.getText().toString().trim()
							.equals("")) {
						Toast.makeText(RecommendActivity.this, "内容不能为空", Toast.LENGTH_SHORT)
								.show();
						return;
					}

					// The check above trims, so whitespace-only text is rejected, but the
					// untrimmed text is what gets sent.
					entity.setContent(recommend_content.getText().toString());
					entity.setWorkInfos(workInfos);
					startThread(new onLoadThread(4));
				}

				// Runs after either submit, and also when the status text matched neither value.
				alertDialogView(0);
			}
		});
		// 编辑文本框获取焦点事件
		recommend_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				recommend_content.setCursorVisible(true);
			}
		});
		// 推荐加入事件
		recommend_state_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				alertdialog = new AlertDialog.Builder(RecommendActivity.this)
						.create();
				// show() comes first because an AlertDialog builds its own content on first show,
				// which would replace a view set before it.
				alertdialog.show();
				RecommendItem item = new RecommendItem();
				View alertView = getInFlaterView(R.layout.recommend_item);
				createItem(item, alertView);
				alertdialog.getWindow().setContentView(alertView);
				// The first option reloads through id 2 (待聘), the second through id 3 (已聘); the
				// dialog is dismissed before the load starts.
				item.getRecommend_state_text1().setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								alertdialog.dismiss();
								startThread(new onLoadThread(2));
							}
						});
				item.getRecommend_state_text2().setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								alertdialog.dismiss();
								startThread(new onLoadThread(3));
							}
						});
			}
		});
	}

	/**
	 * msg is the id of the onLoadThread that posted it. For ids 1 to 3 the form changes only when
	 * result exists and its code is 0; a failed first load shows an error and closes the cover.
	 */
	@Override
	public void onMhandler(String msg) {
		if (msg.equals("1")) {
			if (result != null && result.getResult().getCode() == 0) {
				// Only "1" and "2" are handled; any other workSts leaves the form as it is and
				// skips alertDialogView(1).
				if (result.getRecommend().getWorkSts().equals("1")) {// 待聘
					recommend_sts_text.setText("待聘");
					recommend_content.setText(result.getRecommend().getContent());
					recommend_work_detail1.setClickable(true);
					recommend_work_detail2.setClickable(true);
					recommend_work_detail3.setClickable(true);
					recommend_work_detail4.setClickable(true);
					recommend_work_detail5.setClickable(true);
					recommend_work_detail6.setClickable(true);
					recommend_content_layout.setClickable(true);
					recommend_content_layout.setBackgroundColor(Color.WHITE);
					recommend_checkbox_layout.setClickable(true);
					recommend_checkbox_layout.setBackgroundColor(Color.WHITE);
					// 遍历已被选中的岗位
					for (int i = 0; i < result.getRecommend().getWorkInfos()
							.size(); i++) {
						// Boxes are only checked here, never cleared, one per code in workInfos;
						// for example, ["0", "5"] checks detail1 and detail6, and an unknown code
						// checks nothing.
						if (result.getRecommend().getWorkInfos().get(i)
								.equals("0")) {
							recommend_work_detail1.setChecked(true);
						}
						if (result.getRecommend().getWorkInfos().get(i)
								.equals("1")) {
							recommend_work_detail2.setChecked(true);
						}
						if (result.getRecommend().getWorkInfos().get(i)
								.equals("2")) {
							recommend_work_detail3.setChecked(true);
						}
						if (result.getRecommend().getWorkInfos().get(i)
								.equals("3")) {
							recommend_work_detail4.setChecked(true);
						}
						if (result.getRecommend().getWorkInfos().get(i)
								.equals("4")) {
							recommend_work_detail5.setChecked(true);
						}
						if (result.getRecommend().getWorkInfos().get(i)
								.equals("5")) {
							recommend_work_detail6.setChecked(true);
						}

					}
					alertDialogView(1);
				} else if (result.getRecommend().getWorkSts().equals("2")) {// 已聘
					recommend_sts_text.setText("已聘");
					recommend_work_detail1.setClickable(false);
					recommend_work_detail2.setClickable(false);
					recommend_work_detail3.setClickable(false);
					recommend_work_detail4.setClickable(false);
					recommend_work_detail5.setClickable(false);
					recommend_work_detail6.setClickable(false);
					// In the 已聘 state the content cannot be edited and both layouts turn grey;
					// load 2 reverses all of this.
					recommend_content.setClickable(false);

					recommend_checkbox_layout.setClickable(false);
					recommend_checkbox_layout.setBackgroundColor(Color.LTGRAY);

					recommend_content_layout.setClickable(false);
					recommend_content_layout.setBackgroundColor(Color.LTGRAY);
					recommend_content.setEnabled(false);
					alertDialogView(1);
				}
			} else {
				alertMessage("错误", result == null ? "网络异常" : result.getResult().getMsg());
				alertDialogView(1);
			}
		} else if (msg.equals("2")) {
			// Ignores the stored workSts: the form is set to 待聘 whatever the server holds, then
			// filled with its content and job codes. With no else, a null result or a non-zero
			// code leaves the form unchanged and shows nothing.
			if (result != null && result.getResult().getCode() == 0) {
				recommend_sts_text.setText("待聘");
				recommend_content
						.setText(result.getRecommend().getContent());
				recommend_content.setEnabled(true);
				recommend_work_detail1.setClickable(true);
				recommend_work_detail2.setClickable(true);
				recommend_work_detail3.setClickable(true);
				recommend_work_detail4.setClickable(true);
				recommend_work_detail5.setClickable(true);
				recommend_work_detail6.setClickable(true);
				recommend_content_layout.setClickable(true);
				recommend_content_layout.setBackgroundColor(Color.WHITE);

				recommend_checkbox_layout.setClickable(true);
				recommend_checkbox_layout.setBackgroundColor(Color.WHITE);

				recommend_content.setEnabled(true);
				// 遍历已被选中的岗位
				for (int i = 0; i < result.getRecommend().getWorkInfos().size(); i++) {
					// Same mapping as load 1; a box that was already checked stays checked, since
					// none is cleared first.
					if (result.getRecommend().getWorkInfos().get(i)
							.equals("0")) {
						recommend_work_detail1.setChecked(true);
					}
					if (result.getRecommend().getWorkInfos().get(i)
							.equals("1")) {
						recommend_work_detail2.setChecked(true);
					}
					if (result.getRecommend().getWorkInfos().get(i)
							.equals("2")) {
						recommend_work_detail3.setChecked(true);
					}
					if (result.getRecommend().getWorkInfos().get(i)
							.equals("3")) {
						recommend_work_detail4.setChecked(true);
					}
					if (result.getRecommend().getWorkInfos().get(i)
							.equals("4")) {
						recommend_work_detail5.setChecked(true);
					}
					if (result.getRecommend().getWorkInfos().get(i)
							.equals("5")) {
						recommend_work_detail6.setChecked(true);
					}

				}
			}
		} else if (msg.equals("3")) {
			// The fetched record is used only for its code. The form is cleared locally, and
			// nothing is saved until the sure button submits workSts "2" with empty content.
			if (result != null && result.getResult().getCode() == 0) {
				recommend_sts_text.setText("已聘");
				recommend_content.setClickable(false);
				recommend_content.setEnabled(false);

				recommend_checkbox_layout.setClickable(false);
				recommend_checkbox_layout.setBackgroundColor(Color.LTGRAY);

				recommend_content_layout.setClickable(false);
				recommend_content_layout.setBackgroundColor(Color.LTGRAY);
				recommend_work_detail1.setClickable(false);
				recommend_work_detail2.setClickable(false);
				recommend_work_detail3.setClickable(false);
				recommend_work_detail4.setClickable(false);
				recommend_work_detail5.setClickable(false);
				recommend_work_detail6.setClickable(false);
				recommend_work_detail1.setChecked(false);
				recommend_work_detail2.setChecked(false);
				recommend_work_detail3.setChecked(false);
				recommend_work_detail4.setChecked(false);
				recommend_work_detail5.setChecked(false);
				recommend_work_detail6.setChecked(false);
				recommend_content.setText("");
				workInfos = null;
			}
		} else if (msg.equals("4")) {
			// Only code 0 closes the screen; a failed or rejected update keeps it open.
			if (updateResult != null && updateResult.getCode() == 0) {
				Toast.makeText(RecommendActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
				alertDialogView(0);
				closeActivity();
			} else {
				alertMessage("错误", updateResult == null ? "网络异常" : updateResult.getMsg());
				alertDialogView(1);
			}
		}
	}

	public TextView getRecommend_sts_text() {
		return recommend_sts_text;
	}

	public void setRecommend_sts_text(TextView recommend_sts_text) {
		this.recommend_sts_text = recommend_sts_text;
	}

	public EditText getRecommend_content() {
		return recommend_content;
	}

	public void setRecommend_content(EditText recommend_content) {
		this.recommend_content = recommend_content;
	}

	public Button getRecommend_sureBtn() {
		return recommend_sureBtn;
	}

	public void setRecommend_sureBtn(Button recommend_sureBtn) {
		this.recommend_sureBtn = recommend_sureBtn;
	}

	public CheckBox getRecommend_work_detail1() {
		return recommend_work_detail1;
	}

	public void setRecommend_work_detail1(CheckBox recommend_work_detail1) {
		this.recommend_work_detail1 = recommend_work_detail1;
	}

	public CheckBox getRecommend_work_detail2() {
		return recommend_work_detail2;
	}

	public void setRecommend_work_detail2(CheckBox recommend_work_detail2) {
		this.recommend_work_detail2 = recommend_work_detail2;
	}

	public CheckBox getRecommend_work_detail3() {
		return recommend_work_detail3;
	}

	public void setRecommend_work_detail3(CheckBox recommend_work_detail3) {
		this.recommend_work_detail3 = recommend_work_detail3;
	}

	public CheckBox getRecommend_work_detail4() {
		return recommend_work_detail4;
	}

	public void setRecommend_work_detail4(CheckBox recommend_work_detail4) {
		this.recommend_work_detail4 = recommend_work_detail4;
	}

	public CheckBox getRecommend_work_detail5() {
		return recommend_work_detail5;
	}

	public void setRecommend_work_detail5(CheckBox recommend_work_detail5) {
		this.recommend_work_detail5 = recommend_work_detail5;
	}

	public CheckBox getRecommend_work_detail6() {
		return recommend_work_detail6;
	}

	public void setRecommend_work_detail6(CheckBox recommend_work_detail6) {
		this.recommend_work_detail6 = recommend_work_detail6;
	}

	public LinearLayout getRecommend_state_layout() {
		return recommend_state_layout;
	}

	public void setRecommend_state_layout(LinearLayout recommend_state_layout) {
		this.recommend_state_layout = recommend_state_layout;
	}

	public LinearLayout getRecommend_checkbox_layout() {
		return recommend_checkbox_layout;
	}

	public void setRecommend_checkbox_layout(
			LinearLayout recommend_checkbox_layout) {
		this.recommend_checkbox_layout = recommend_checkbox_layout;
	}

	public LinearLayout getRecommend_content_layout() {
		return recommend_content_layout;
	}

	public void setRecommend_content_layout(
			LinearLayout recommend_content_layout) {
		this.recommend_content_layout = recommend_content_layout;
	}

	/**
	 * Returns the update DAO updateDao, not the loading dao.
	 */
	public RecommendUpdateDao getDao() {
		return updateDao;
	}

	/**
	 * Replaces updateDao, the DAO that submit 4 uses; dao, used by loads 1 to 3, is untouched.
	 */
	public void setDao(RecommendUpdateDao dao) {
		updateDao = dao;
	}

	/**
	 * Runs one request off the UI thread, chosen by id. Ids 1 to 3 fetch the guide's record
	 * through dao into result. Id 4 submits entity through updateDao into updateResult. Each then posts its
	 * id to onMhandler; ids 1 and 4 also post it, with a null result, when the request throws.
	 */
	class onLoadThread extends Thread {
		/**
		 * Request id 1 to 4, the same as the message posted to onMhandler; any other id does
		 * nothing and posts nothing.
		 */
		int it;

		public onLoadThread(int it) {
			this.it = it;
		}

		@Override
		public void run() {
			if (it == 1) {
				try {
					// The guide id is read from ConstantList.user at run time. If user or its
					// guide is null the call throws, and load 1 then reports this with a null
					// result.
					result = dao.getObject(ConstantList.user.getGuide()
							.getGuideId());
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					// Clearing result makes onMhandler show 网络异常 instead of reusing a stale reply.
					result = null;
					sendHandlerMeassage("1");
				}
			} else if (it == 2) {
				// 待聘单选按钮
				try {
					result = dao.getObject(ConstantList.user.getGuide()
							.getGuideId());
					sendHandlerMeassage("2");
				} catch (Exception e) {
					// Loads 2 and 3 post nothing on failure, so the form keeps its state and
					// result keeps its old value.
					e.printStackTrace();
				}
			} else if (it == 3) {
				// 已聘单选按钮
				try {
					result = dao.getObject(ConstantList.user.getGuide()
							.getGuideId());
					sendHandlerMeassage("3");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (it == 4) {
				// 提交事件
				try {
					// Sends entity as the sure button last filled it.
					updateResult = updateDao.getObject(entity);
					sendHandlerMeassage("4");
				} catch (Exception e) {
					e.printStackTrace();
					updateResult = null;
					sendHandlerMeassage("4");
				}
			}
		}
	}
}
