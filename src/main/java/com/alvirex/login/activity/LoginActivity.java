/*
 * Login screen that fills account and password from the last user stored in SQLite, asks the
 * server for the current app version on start, and logs in from the button or automatically.
 * Network calls run on InitData threads that report string codes to onMhandler: "1" is a login
 * reply, "2" a failure, "3" a version reply and "4" a null version reply. A successful login
 * rewrites the stored user, publishes the result through LocationService and ConstantList statics,
 * then opens HomeActivity. A newer server version opens a dialog that downloads the APK with
 * progress and launches the installer.
 */
package com.alvirex.login.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.home.activity.HomeActivity;
import com.alvirex.location.service.LocationService;
import com.alvirex.login.dao.LoginDao;
import com.alvirex.login.dao.getVersionDao;
import com.alvirex.login.vo.LoginResult;
import com.alvirex.login.vo.VersionResult;
import com.alvirex.util.PMBaseAction;
import com.alvirex.util.SQLiteHelper;
import com.prirovik.reflection.base.AnimateFirstDisplayListener;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.HeightProportionAccuracy;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;
import com.prirovik.reflection.util.ConstantList;
import com.prirovik.reflection.util.SysApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class LoginActivity extends PMBaseAction {
	@WidthProportion(1)
	@WidthProportionAccuracy((float) 1.3)
	@HeightProportionAccuracy((float) 1.3)
	@HeightProportion(2)
	@PmComment(R.id.login_fream)
	LinearLayout loginFream;

	@WidthProportion(1)
	@WidthProportionAccuracy((float) 1.3)
	@PmComment(R.id.denglu_title)
	TextView denglutitle;

	@HeightProportion(16)
	@PmComment(R.id.zhanghu)
	EditText zhanghu;

	@HeightProportion(16)
	@PmComment(R.id.mima)
	EditText mima;

	@HeightProportion(16)
	@PmComment(R.id.check)
	CheckBox check;

	@HeightProportion(16)
	@PmComment(R.id.submit)
	Button submit;

	/**
	 * Written by the login thread before it sends code "1", then read by onMhandler.
	 */
	LoginResult result;

	@NewObject(1)
	LoginDao dao;

	/**
	 * Set to "1" when the remember-password box is checked at login and "0" otherwise. It is
	 * stored with the user row and read back as the "sts" entry at the next start.
	 */
	String sts;

	SQLiteDatabase db;
	SQLiteHelper helper;
	Map<String, Object> loginInfo;

	VersionResult versionResult;
	@NewObject(1)
	getVersionDao versionDao;
	Thread locss;
	Boolean tanchuSts = true;
	ProgressBar mProgress;
	/**
	 * length and progress are written by the download thread and read by downHandler to drive the
	 * bar and the percentage.
	 */
	int length;
	int progress;
	/**
	 * The download loop keeps reading while this is true. The back key in the update dialog sets
	 * it false, which stops the loop after the current chunk.
	 */
	Boolean interceptFlag = true;
	String apkUrl;
	TextView baifenbi;

	AlertDialog alert;
	ImageView xuanzhuan;
	/**
	 * Static, so it is shared by every instance. It is true only during the two seconds after the
	 * first back press.
	 */
	private static Boolean isExit = false;// 记录用户是否点击了退出按钮

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		init(this, 1);
		// 打开数据库查询上次登录用户密码
		try {
			helper = new SQLiteHelper(this, null, null, 1);
			db = helper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Holds the last saved user's lgOpcode, password and sts entries, or null when none is
		// stored, in which case the fields stay empty.
		loginInfo = helper.IsGuideLoginUser(db);
		// 初始化账户密码和是否记住密码按钮
		if (loginInfo != null) {
			// 账户
			if (loginInfo.get("lgOpcode") != null
					&& !loginInfo.get("lgOpcode").equals("")) {
				zhanghu.setText(loginInfo.get("lgOpcode").toString());
			}
			// 密码
			if (loginInfo.get("password") != null
					&& !loginInfo.get("password").equals("")) {
				mima.setText(loginInfo.get("password").toString());
			}
			// 是否记住密码按钮
			if (loginInfo.get("sts") != null
					&& !loginInfo.get("sts").equals("")
					&& loginInfo.get("sts").equals("1")) {
				check.setChecked(true);
			} else {
				check.setChecked(false);
			}
		}

		submit.setOnClickListener(new ButtonClick());
		// 初始化掩盖层，防止页面闪动
		alertDialogView(0);
		// The version check runs on every creation, and auto-login waits for its reply. A stored
		// user is therefore logged in only when no newer version is offered.
		startThread(new InitData(2));
	}

	/**
	 * Worker that runs one blocking server call picked by num: 1 logs in with the trimmed account
	 * and password, and 2 fetches the version. Any other num sends nothing.
	 */
	class InitData extends Thread {
		int num;

		public InitData(int num) {
			this.num = num;
		}

		@Override
		public void run() {
			try {
				if (num == 1) {
					result = dao.getObject(zhanghu.getText()
							.toString().trim(), mima.getText().toString()
							.trim());
					if (result != null) {
						sendHandlerMeassage("1");
					} else {
						sendHandlerMeassage("2");
					}
				} else if (num == 2) {
					versionResult = versionDao.getObject();
					if (versionResult != null) {
						sendHandlerMeassage("3");
					} else {
						sendHandlerMeassage("4");
					}
				}

			} catch (Exception e) {
				sendHandlerMeassage("2");
			}
		}
	}

	/**
	 * A blank trimmed account or password stops here with a prompt. Otherwise the cover is shown
	 * before the login thread starts.
	 */
	class ButtonClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			if (zhanghu.getText().toString().trim().equals("")) {
				alertMessage("提示", "用户名不能为空");
				return;
			}
			if (mima.getText().toString().trim().equals("")) {
				alertMessage("提示", "密码不能为空");
				return;
			}
			alertDialogView(0);
			startThread(new InitData(1));
		}
	}

	@Override
	public void onMhandler(String msg) {
		if (msg.equals("1")) {
			// Code 0 is success; any other code shows the server's message and removes the cover.
			if (result.getResult().getCode() == 0) {
				// The stored user row is deleted and re-added with the new sts and a yyyy-MM-dd
				// creation date, so the next onCreate restores this login.
				if (check.isChecked()) {
					// 按钮：记住密码状态
					sts = "1";
				} else {
					sts = "0";
				}
				// 设置登陆用户创建时间
				result.getGuide().setCreTime(
						ConstantList.getTimes("yyyy-MM-dd"));
				// 删除用户信息
				helper.deleteUserInfo(db);
				// 重新添加一条用户信息
				helper.addUserInfo(result.getGuide(), sts, db);

				// 设置上传坐标线程内用户信息
				LocationService.result = result;
				// 设置用户信息
				ConstantList.user = result;
				// 跳转到home界面
				Intent intent = new Intent();
				intent.setClass(getActivity(), HomeActivity.class);
				startActivity(intent);
				// 动画效果
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				// 启动上传线程
				if (!ConstantList.isService(getActivity())) {
					// The service is started only when ConstantList.isService reports it is not
					// already running.
					startService(new Intent(getApplicationContext(),
							LocationService.class));
				}
			} else {
				alertMessage("提示", result.getResult().getMsg());
			}
			// 关掉掩盖层
			alertDialogView(1);
		} else if (msg.equals("2")) {
			alertMessage("提示", "服务器连接异常");
			// 关掉掩盖层
			alertDialogView(1);
		} else if (msg.equals("3")) {
			if (versionResult.getResult().getCode() == 0) {
				alertDialogView(1);
				// Both versions are compared as doubles, so they must be plain decimals. Server
				// "1.10" parses to 1.1, which is lower than installed "1.9", so no update is
				// offered. A name such as "1.2.3" makes Double.valueOf throw
				// NumberFormatException.
				double vessionNum1 = Double.valueOf(versionResult.getVersion()
						.getVersion());
				double vessionNum2 = Double.valueOf(getVersionNames());
				if (vessionNum1 > vessionNum2) {
					alertUpdateMessage(getActivity().getApplicationContext(),
							0, "版本更新 v" + versionResult.getVersion().getVersion(),
							versionResult.getVersion().getMemo(),
							versionResult.getVersion().getUrl());
				} else {
					// Auto-login happens only here: when no update is offered and the stored row
					// had sts "1".
					if (loginInfo != null) {
						// 是否记住密码按钮
						if (loginInfo.get("sts") != null
								&& !loginInfo.get("sts").equals("")
								&& loginInfo.get("sts").equals("1")) {
							// 初始化begin掩盖层
							alertDialogView(0);
							// 线程执行
							startThread(new InitData(1));
						}
					}
				}
			} else {
				alertMessage("提示", versionResult.getResult().getMsg());
				// 关掉掩盖层
				alertDialogView(1);
			}

		} else if (msg.equals("4")) {
			alertMessage("提示", "服务器连接异常");
			// 关掉掩盖层
			alertDialogView(1);
		}
	}

	/**
	 * sts 0 builds and shows the update dialog. Any other value (12 and 122 are used) only hides
	 * the dialog kept in alert by an earlier call.
	 */
	protected void alertUpdateMessage(final Context context, int sts,
			String text1, String text2, final String url) {
		if (sts == 0) {
			apkUrl = url;
			View DialogView = LayoutInflater.from(context).inflate(
					R.layout.update_message, null);

			final TextView textView4 = (TextView) DialogView
					.findViewById(R.id.shaohou);

			TextView textView1 = (TextView) DialogView.findViewById(R.id.title);
			textView1.setText(text1);
			final TextView textView2 = (TextView) DialogView
					.findViewById(R.id.con);
			textView2.setText(text2);
			mProgress = (ProgressBar) DialogView
					.findViewById(R.id.progressBar1);
			final TextView textView3 = (TextView) DialogView
					.findViewById(R.id.gengxin);
			baifenbi = (TextView) DialogView.findViewById(R.id.baifenbi);
			textView3.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Without external storage, the URL is handed to ACTION_VIEW and the dialog
					// hides. Otherwise the download runs in-app, with both buttons disabled until
					// it ends or is cancelled.
					if (!ConstantList.hasSdcard()) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(url);
						intent.setData(content_url);
						startActivity(intent);
						alertUpdateMessage(context, 12, "", "", "");
					} else {
						// Reset so that a cancel from an earlier attempt does not stop this
						// download after its first chunk.
						interceptFlag = true;
						v.setEnabled(false);
						textView2.setVisibility(View.GONE);
						textView4.setEnabled(false);
						mProgress.setVisibility(View.VISIBLE);
						baifenbi.setVisibility(View.VISIBLE);
						Thread downloadThread = new Thread(mdownApkRunnable);
						downloadThread.start();
					}

				}
			});

			textView4.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					alertUpdateMessage(context, 12, "", "", "");
				}
			});

			alert = new AlertDialog.Builder(this).create();
			alert.show();
			alert.getWindow().setContentView(DialogView);

			// Back while the dialog is open cancels the download and restores the dialog to its
			// first state. Returning true consumes the key, so the dialog stays open.
			alert.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode,
						KeyEvent event) {
					boolean flag = false;
					if (keyCode == KeyEvent.KEYCODE_BACK
							&& event.getRepeatCount() == 0) {
						interceptFlag = false;

						textView3.setEnabled(true);
						textView4.setEnabled(true);
						textView2.setVisibility(View.VISIBLE);
						mProgress.setMax(0);
						baifenbi.setText("");
						mProgress.setVisibility(android.view.View.GONE);
						baifenbi.setVisibility(android.view.View.GONE);
						flag = true;
					}
					return flag;
				}
			});

			WindowManager.LayoutParams layoutParams = alert.getWindow()
					.getAttributes();
			// The dialog is five-sixths of the screen width: with 1080 pixels, 1080 / 1 − 1080 / 6
			// = 1080 − 180 = 900.
			layoutParams.width = metric.widthPixels / 1 - metric.widthPixels / 6;

			layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL;
			alert.getWindow().setAttributes(layoutParams);
		} else {
			alert.hide();
		}

	}

	/**
	 * Streams the file in 1024-byte chunks to a fixed external-storage path, replacing any earlier
	 * copy. It reports to downHandler: 1 after every read, 2 at end of stream, and 3 on a
	 * malformed URL or I/O error.
	 */
	private Runnable mdownApkRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				URL url = new URL(apkUrl);

				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();
				// HttpURLConnection returns -1 here when the server sends no length.
				length = conn.getContentLength();
				InputStream is = conn.getInputStream();

				File file = new File("/mnt/sdcard/ihuiuUpdate");
				if (!file.exists()) {
					file.mkdir();
				}
				String apkFile = "/mnt/sdcard/ihuiuUpdate/AlviRex.apk";
				File ApkFile = new File(apkFile);
				if (ApkFile.exists()) {
					ApkFile.delete();
				}
				FileOutputStream fos = new FileOutputStream(ApkFile);

				int count = 0;
				byte buf[] = new byte[1024];
				do {
					int numread = is.read(buf);
					// Math.max keeps the -1 end-of-stream result from lowering the count.
					count += Math.max(numread, 0);

					progress = count;
					// 更新进度
					downHandler.sendEmptyMessage(1);
					// Message 1 is sent before 2, so the final percentage appears before the
					// installer starts.
					if (numread <= 0) {
						// 下载完成通知安装
						downHandler.sendEmptyMessage(2);
						break;
					}
					fos.write(buf, 0, numread);
				} while (interceptFlag);// 点击取消就停止下载

				fos.close();
				is.close();
			} catch (MalformedURLException e) {
				// 下载失败
				downHandler.sendEmptyMessage(3);
			} catch (IOException e) {
				// 下载失败
				downHandler.sendEmptyMessage(3);
			}

		}
	};

	/**
	 * Created during activity construction, so its messages run on the main thread, where the
	 * views can be changed.
	 */
	private Handler downHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The bar's maximum is re-synced to length on every message, which undoes the
			// setMax(0) from a back-key cancel.
			if (mProgress.getMax() != length) {
				mProgress.setMax(length);
			}
			switch (msg.what) {
			case 1:
				NumberFormat numberFormat = NumberFormat.getInstance();          
			    numberFormat.setMaximumFractionDigits(0);          
			    // The percentage is rounded to whole digits: progress 512000 of length 1024000
			    // shows 50%.
			    String result = numberFormat.format((float) progress / (float) length * 100);
				baifenbi.setText(result+ "%");
				mProgress.setProgress(progress);
				break;
			case 2:
				update();
				break;
			case 3:
				Toast.makeText(getActivity(), "下载失败,请重新打开APP更新！", Toast.LENGTH_SHORT).show();
				alertUpdateMessage(getActivity(), 122, null, null, null);
				break;
			}
		}
	};

	/**
	 * Opens the installer on the downloaded file, hides the dialog, clears displayedImages and
	 * exits the app through SysApplication.
	 */
	public void update() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(
				"/mnt/sdcard/ihuiuUpdate/AlviRex.apk")),
				"application/vnd.android.package-archive");
		startActivity(intent);
		alertUpdateMessage(getActivity(), 122, null, null, null);
		AnimateFirstDisplayListener.displayedImages.clear();
		SysApplication.getInstance().exit();

	}

	public String getVersionNames() {
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo = null;
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return packInfo.versionName;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key, so each key also gets default handling besides the
		// double-back check.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			exitBy2Click();
			break;
		}
		return false;
	}

	// 双击退出程序
	private void exitBy2Click() {
		// The first press sets isExit and schedules a reset after 2000 ms. A second press inside
		// that window exits the app, and the timer cancels itself after the reset.
		if (isExit == false) {
			isExit = true;
			Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			Timer tExit = new Timer();
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false;
					tExit.cancel();
				}
			}, 2000);
		} else {
			SysApplication.getInstance().exit();
		}
	}
}
