/*
 * Holds process-wide state in static fields: the signed-in user, the web service account,
 * password, namespace and address, and the alarm pieces that wake the location upload. It also has
 * small helpers for reading reply text, formatting the current time, checking the upload service
 * and the SD card, and clearing a field. The fields are plain statics with no locking, so whatever
 * assigns them, as the tests do with url and pswd, takes effect for every later reader.
 */
package com.prirovik.reflection.util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.alvirex.location.service.LocationService;
import com.alvirex.login.vo.LoginResult;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Values shared by the whole app. */
public class ConstantList {
	//登录用户
	public static LoginResult user;
	//服务账号、密码、命名空间、服务地址
	public static String opcode;
	public static String pswd;
	public static String packageurl;
	public static String url;
	//上传坐标服务的定时唤醒
	public static AlarmManager am;
	public static PendingIntent pendingIntent;
	public static Intent intent;

	/** Text of a reply value; an empty element (anyType{}) reads as "". */
	public static String getString(String s) {
		// An empty reply element arrives as the text "anyType{}", so it becomes ""; the literal is
		// tested first, so a null input is returned as null.
		if ("anyType{}".equals(s)) {
			return "";
		}
		return s;
	}

	//当前时间
	public static String getTimes(String pattern) {
		// A new formatter on each call, in the default locale and time zone; for example
		// "yyyy-MM-dd" gives the date without the time.
		return new SimpleDateFormat(pattern).format(new Date());
	}

	//判断上传坐标服务是否在运行
	public static boolean isService(Context context) {
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service, and a match is made by
		// LocationService's class name.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (LocationService.class.getName().equals(info.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	//判断是否安装SD卡
	public static boolean hasSdcard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	//清空条件, 显示提示文字
	public static void setTextViewNull(TextView textView) {
		textView.setText("");
	}
}
