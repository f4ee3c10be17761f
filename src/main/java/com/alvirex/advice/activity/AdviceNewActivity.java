package com.alvirex.advice.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.advice.dao.AdviceNewDao;
import com.alvirex.advice.vo.AdviceNew;
import com.alvirex.util.Result;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 新建反馈信息
 * 
 */
public class AdviceNewActivity extends PMBaseAction {

	// 新建反馈的标题文本
	@PmComment(R.id.advice_new_title_Text)
	@HeightProportion(15)
	EditText advice_new_title_Text;

	// 新建反馈的内容文本
	@PmComment(R.id.advice_new_content_Text)
	@HeightProportion(5)
	EditText advice_new_content_Text;

	// 新建反馈的按钮
	@PmComment(R.id.saveButton)
	@HeightProportion(15)
	Button saveButton;

	// 新建反馈的内容的显示
	@PmComment(R.id.advice_new_content_layout)
	LinearLayout advice_new_content_layout;

	List<Handler> handlerLs = new ArrayList<Handler>();

	/**
	 * A single final instance is reused. The click handler fills it on the UI thread before the
	 * worker thread reads it.
	 */
	final AdviceNew entity = new AdviceNew();

	Result result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 加载页面
		setContentView(R.layout.advice_new);
		// 初始化变量
		init(this, 1);
		// 校验输入后提交反馈
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Title and content must be non-blank after trimming, but the untrimmed text is
				// sent.
				if (advice_new_title_Text.getText().toString().trim()
						.equals("")) {
					Toast.makeText(AdviceNewActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
				} else if (advice_new_content_Text.getText().toString().trim()
						.equals("")) {
					Toast.makeText(AdviceNewActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
				} else {
					entity.setGuideId(ConstantList.user.getGuide().getGuideId());
					entity.setTitle(advice_new_title_Text.getText().toString());
					entity.setContent(advice_new_content_Text.getText()
							.toString());
					// The entity is filled before the thread starts, so the request carries the
					// current input. The dialog shown next is hidden in onMhandler.
					startThread(new onLoadThread(1));
					alertDialogView(0);
				}
			}
		});
	}

	class onLoadThread extends Thread {
		int it;

		public onLoadThread(int it) {
			this.it = it;
		}

		@Override
		public void run() {
			AdviceNewDao dao = new AdviceNewDao();
			if (it == 1) {
				try {
					result = dao.getObject(entity);
					// onMhandler shows the success toast and closes unless result is null (no reply).
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					result = null;
					sendHandlerMeassage("1");
				}
			}
		}
	}

	@Override
	public void onMhandler(String msg) {
		if (msg.equals("1") && result == null) {
			alertDialogView(1);
			alertMessage("错误", "网络异常");
		} else if (msg.equals("1")) {
			Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
			alertDialogView(1);
			// AdviceActivity opened this page with request code 2 and reloads its list on return,
			// even without result data.
			closeActivity();
		}
	}

	// 新建反馈的标题文本
	public TextView getAdvice_new_title_Text() {
		return advice_new_title_Text;
	}

	public void setAdvice_new_title_Text(EditText advice_new_title_Text) {
		this.advice_new_title_Text = advice_new_title_Text;
	}

	// 新建反馈的内容文本
	public TextView getAdvice_new_content_Text() {
		return advice_new_content_Text;
	}

	public void setAdvice_new_content_Text(EditText advice_new_content_Text) {
		this.advice_new_content_Text = advice_new_content_Text;
	}

	// 新建反馈的按钮
	public Button getSaveButton() {
		return saveButton;
	}

	public void setSaveButton(Button saveButton) {
		this.saveButton = saveButton;
	}
}
