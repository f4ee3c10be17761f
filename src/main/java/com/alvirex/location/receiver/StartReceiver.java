/*
 * On any broadcast it receives, starts LocationService directly. Beforehand it builds a
 * PendingIntent for the same service and stores it, the alarm service and the intent in
 * ConstantList's static fields for other code to use.
 */
package com.alvirex.location.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alvirex.location.service.LocationService;
import com.prirovik.reflection.util.ConstantList;

public class StartReceiver extends BroadcastReceiver {
	private PendingIntent pendingIntent;
	private AlarmManager am;
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.e("测试", "我已经启动了广播");
		startPendingIntent(context);
		Log.e("测试", "代码执行完毕");
	}

	public void startPendingIntent(Context context) {
		am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(context, LocationService.class);
		// Request code 0 and no flags, so a later getService call with an equal intent returns
		// this same PendingIntent.
		this.pendingIntent = PendingIntent.getService(context, 0, intent, 0);
        ConstantList.am=am;
        ConstantList.pendingIntent=pendingIntent;
        ConstantList.intent=intent;
		Intent i = new Intent(context, LocationService.class);
		context.startService(i);
	}

	/**
	 * Does nothing unless startPendingIntent has already run on this same instance.
	 */
	public void stopPendingIntent() {
		if (null != pendingIntent) {
			pendingIntent.cancel();
		}
	}
}
