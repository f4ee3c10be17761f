/*
 * Lets a screen call init after setContentView to create freamMain. The inflating, binding and
 * image helpers all go through freamMain, so they fail if called before init. Worker threads
 * started through startThread send text to sendHandlerMeassage, and mHandler delivers it to
 * onMhandler on the main looper. The destroyed flag, set in onDestroy, stops both late deliveries
 * and new dialogs. Each activity registers with SysApplication in onCreate and unregisters in
 * onDestroy.
 */
package com.alvirex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.alvirex.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirovik.reflection.base.PriroVikMain;
import com.prirovik.reflection.util.SysApplication;

import java.io.File;
import java.util.Calendar;

/**
 * Base of every screen: annotation binding (init), worker threads whose results come back to
 * onMhandler on the UI thread, the loading cover and message dialogs.
 */
public class PMBaseAction extends Activity {

	/**
	 * This stays null until init runs.
	 */
	protected PriroVikMain freamMain;

	/**
	 * Copied from freamMain in init, so it is null before init as well.
	 */
	protected DisplayMetrics metric;

	/**
	 * Created on first use and then reused, so repeated show calls never stack up several covers.
	 */
	private ProgressDialog cover;
	private AlertDialog messageDialog;
	/**
	 * Remembered so that onDestroy can repeat a dialog that is still showing as a Toast. Only the
	 * latest message is kept.
	 */
	private String messageText;
	private boolean destroyed = false;

	// Posted messages reach onMhandler in order, on the UI thread, after the poster's run.
	private final Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// A worker that finishes after the user has left the screen still posts its message,
			// and this check drops that message.
			if (!destroyed && !isFinishing()) {
				onMhandler((String) msg.obj);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with removeActivity in onDestroy, so the shared registry holds only activities
		// that have not yet been destroyed.
		SysApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Set first so that messages posted after the queue is cleared below, by threads still
		// running, are dropped too.
		destroyed = true;
		mHandler.removeCallbacksAndMessages(null);
		// Closes the cover before the window goes away. Otherwise Android reports a leaked window.
		alertDialogView(1);
		// A message shown just before finish() would go with the window; it is shown as a Toast.
		if (messageDialog != null && messageDialog.isShowing()) {
			messageDialog.dismiss();
			Toast.makeText(getApplicationContext(), messageText, Toast.LENGTH_SHORT).show();
		}
		SysApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	/** Binds, sizes and creates the activity's annotated fields; call after setContentView. */
	public void init(Activity activity, int n) {
		freamMain = new PriroVikMain(activity);
		metric = freamMain.metric;
		// Binds against the decor view, so annotated fields can match views anywhere in the
		// window.
		freamMain.createItem(activity, activity.getWindow().getDecorView());
	}

	public Activity getActivity() {
		return this;
	}

	public View getInFlaterView(int layout) {
		return freamMain.getInFlaterView(layout);
	}

	public void createItem(Object item, View view) {
		freamMain.createItem(item, view);
	}

	public void setImageViewPic(ImageView imageView, String url) {
		freamMain.setImageViewPic(imageView, url);
	}

	/**
	 * The thread is expected to report back through sendHandlerMeassage, not by touching views
	 * itself.
	 */
	public void startThread(Thread thread) {
		thread.start();
	}

	public void sendHandlerMeassage(String msg) {
		// The what value 0 is never read. handleMessage reads only obj and casts it to String.
		mHandler.sendMessage(mHandler.obtainMessage(0, msg));
	}

	//子线程结果在UI线程的处理, 由子类重写
	public void onMhandler(String msg) {
	}

	//掩盖层: 0显示, 1关闭
	public void alertDialogView(int sts) {
		// Any sts other than 0 or 1 does nothing, and closing a cover that was never created is a
		// no-op.
		if (sts == 0) {
			if (cover == null) {
				cover = new ProgressDialog(this);
				cover.setMessage("加载中...");
				// A touch outside does not dismiss the cover, but ProgressDialog stays cancelable
				// by the back key by default.
				cover.setCanceledOnTouchOutside(false);
			}
			if (!cover.isShowing()) {
				cover.show();
			}
		} else if (sts == 1 && cover != null && cover.isShowing()) {
			cover.dismiss();
		}
	}

	public void alertMessage(String title, String message) {
		// A dialog on a finishing activity would never be seen. The Toast uses the application
		// context, so it outlives the activity.
		if (isFinishing() || destroyed) {
			Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
			return;
		}
		messageText = message;
		messageDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
				.setPositiveButton("确定", null).show();
	}

	public void closeActivity() {
		// The cover is closed before finish(), so it is not left attached to a closing window.
		alertDialogView(1);
		finish();
		// The close animation applies only because this is called right after finish().
		overridePendingTransition(R.anim.anim_window_close_in, R.anim.anim_window_close_out);
	}

	//今天的日期选择框, 不显示
	public DatePickOverride getNewDatePicker(Context context, DatePickerDialog.OnDateSetListener listener, int num) {
		// Calendar.MONTH is zero-based, as DatePickerDialog expects, so in March it passes 2. num
		// is passed through unchanged.
		Calendar c = Calendar.getInstance();
		return new DatePickOverride(context, listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
				c.get(Calendar.DAY_OF_MONTH), num);
	}

	//打开文件的Intent
	private Intent getFileIntent(Uri uri, String type) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// FLAG_ACTIVITY_NEW_TASK lets the intent be started from a non-activity context as well.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(uri, type);
		return intent;
	}

	private Intent getFileIntent(String path, String type) {
		// Turns a local path into a file scheme Uri; the path is not checked for existence.
		return getFileIntent(Uri.fromFile(new File(path)), type);
	}

	public Intent getVideoFileIntent(String path) {
		return getFileIntent(path, "video/*");
	}

	public Intent getImageFileIntent(String path) {
		return getFileIntent(path, "image/*");
	}

	public Intent getApkFileIntent(String path) {
		return getFileIntent(path, "application/vnd.android.package-archive");
	}

	public Intent getPptFileIntent(String path) {
		return getFileIntent(path, "application/vnd.ms-powerpoint");
	}

	public Intent getExcelFileIntent(String path) {
		return getFileIntent(path, "application/vnd.ms-excel");
	}

	public Intent getWordFileIntent(String path) {
		return getFileIntent(path, "application/msword");
	}

	public Intent getPdfFileIntent(String path) {
		return getFileIntent(path, "application/pdf");
	}

	public Intent getChmFileIntent(String path) {
		return getFileIntent(path, "application/x-chm");
	}

	//isUrl为true时path是网址
	public Intent getTextFileIntent(String path, boolean isUrl) {
		// With isUrl true the string is parsed as is, for example a web address. With false it is
		// treated as a local file path.
		return getFileIntent(isUrl ? Uri.parse(path) : Uri.fromFile(new File(path)), "text/plain");
	}

	/** 列表项回收监听: a row going to the scrap heap stops loading its pictures. */
	public static class BaseRecyclerListener implements AbsListView.RecyclerListener {
		@Override
		public void onMovedToScrapHeap(View view) {
			// Walks nested groups depth-first, so every ImageView inside a scrapped row has its
			// pending load cancelled. The loader is called only once it has been initialised.
			if (view instanceof ImageView) {
				if (ImageLoader.getInstance().isInited()) {
					ImageLoader.getInstance().cancelDisplayTask((ImageView) view);
				}
			} else if (view instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) view;
				for (int i = 0; i < group.getChildCount(); i++) {
					onMovedToScrapHeap(group.getChildAt(i));
				}
			}
		}
	}
}
