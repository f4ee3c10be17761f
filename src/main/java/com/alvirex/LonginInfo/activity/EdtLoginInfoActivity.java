package com.alvirex.LonginInfo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alvirex.LonginInfo.dao.EdtLoginInfoDao;
import com.alvirex.LonginInfo.vo.EdtLoginInfo;
import com.alvirex.R;
import com.alvirex.util.Result;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

/**
 * 修改密码
 * 
 */
public class EdtLoginInfoActivity extends PMBaseAction {

	// 用户名
	@PmComment(R.id.edt_password)
	@HeightProportion(15)
	EditText edt_password;
	// 新密码
	@PmComment(R.id.edt_new_password)
	@HeightProportion(15)
	EditText edt_new_password;
	// 确认新密码
	@PmComment(R.id.edt_new_sure_password)
	@HeightProportion(15)
	EditText edt_new_sure_password;
	// 确认按钮
	@PmComment(R.id.edt_sureBtn)
	@HeightProportion(15)
	Button edt_sureBtn;

	/**
	 * One instance is reused for every submit; the click handler fills it on the UI thread before
	 * the worker thread reads it.
	 */
	EdtLoginInfo entity = new EdtLoginInfo();
	Result result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edt_logininfo);
		init(this, 1);

		// 设置当前用户名
		edt_password.setText(ConstantList.user.getGuide().getOpcode()
				.toString());

		edt_sureBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 验证输入框是否为空
				if (edt_password.getText().toString().trim().equals("")) {
					Toast.makeText(EdtLoginInfoActivity.this, "用户名不能为空", Toast.LENGTH_SHORT)
							.show();
				} else if (edt_new_password.getText().toString().trim()
						.equals("")) {
					Toast.makeText(EdtLoginInfoActivity.this, "新密码不能为空", Toast.LENGTH_SHORT)
							.show();
				} else if (edt_new_password.getText().toString().trim()
						.equals(edt_new_sure_password.getText().toString().trim())) {
					// 给实体类对象赋值
					entity.setGuideId(ConstantList.user.getGuide().getGuideId());
					// The trimmed text that the checks above compared is sent, as sign-in trims too.
					entity.setLgOpcode(edt_password.getText().toString().trim());
					entity.setLgPswd(edt_new_password.getText().toString().trim());
					// The fields are set before the thread starts, so the request carries the
					// values just entered. The progress dialog shown next is hidden in onMhandler.
					startThread(new onLoadThread(1));
					alertDialogView(0);
				} else {
					Toast.makeText(EdtLoginInfoActivity.this, "两次输入的密码不同", Toast.LENGTH_SHORT)
							.show();
				}
			}

		});
	}

	/**
	 * it picks the request; only 1 does anything.
	 */
	class onLoadThread extends Thread {
		int it;

		public onLoadThread(int it) {
			this.it = it;
		}

		@Override
		public void run() {
			EdtLoginInfoDao dao = new EdtLoginInfoDao();
			if (it == 1) {
				try {
					result = dao.getObject(entity);
					// Message "1" is sent only after result is assigned, so onMhandler reads this
					// call's reply.
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					result = null;
					sendHandlerMeassage("1");
				}
			}
		}
	}

	public EditText getEdt_password() {
		return edt_password;
	}

	public void setEdt_password(EditText edt_password) {
		this.edt_password = edt_password;
	}

	public EditText getEdt_new_password() {
		return edt_new_password;
	}

	public void setEdt_new_password(EditText edt_new_password) {
		this.edt_new_password = edt_new_password;
	}

	public EditText getEdt_new_sure_password() {
		return edt_new_sure_password;
	}

	public void setEdt_new_sure_password(EditText edt_new_sure_password) {
		this.edt_new_sure_password = edt_new_sure_password;
	}

	public Button getEdt_sureBtn() {
		return edt_sureBtn;
	}

	public void setEdt_sureBtn(Button edt_sureBtn) {
		this.edt_sureBtn = edt_sureBtn;
	}

	@Override
	public void onMhandler(String msg) {
		if (msg.equals("1")) {
			// No reply: an error, and the form stays open for another try.
			if (result == null) {
				alertMessage("错误", "网络异常");
				alertDialogView(1);
				return;
			}
			// Only code 0 updates the cached opcode. The toast shows result's message for any reply.
			if (result.getCode() == 0) {
				// 更新缓存中的用户名
				ConstantList.user.getGuide().setOpcode(edt_password.getText().toString().trim());
			}
			Toast.makeText(getActivity(), result.getMsg(), Toast.LENGTH_LONG)
					.show();
			// 隐藏进度框
			alertDialogView(1);
			// 关闭
			closeActivity();
		}
	}
}
