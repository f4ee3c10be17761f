package com.alvirex.location.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.text.format.DateUtils;

import com.alvirex.location.dao.LocExceptionDao;
import com.alvirex.location.dao.LocInfoDao;
import com.alvirex.location.vo.LocException;
import com.alvirex.location.vo.LocInfo;
import com.alvirex.login.vo.LoginResult;
import com.alvirex.util.Result;
import com.alvirex.util.SQLiteHelper;
import com.prirovik.reflection.util.ConstantList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 上传坐标服务. Each start runs one pass on a worker thread: the login reply's LocCommand
 * replaces the stored one; between its startTime and endTime (yyyy-MM-dd HH:mm:ss) the pass
 * queues the providers' last fix (locationType = provider name, locationTime = the fix's time)
 * or a LocException (exceptionType "1" = no provider on, "2" = no position), and sets the next
 * start `cycle` minutes on; until the window closes the service stays up asking the providers
 * for a fix every cycle. Then both queues are uploaded and deleted once the server answers code 0.
 */
public class LocationService extends Service {
	public static LoginResult result;
	static final String TIME = "yyyy-MM-dd HH:mm:ss";
	static final String[] PROVIDERS = { LocationManager.GPS_PROVIDER,
			LocationManager.NETWORK_PROVIDER };
	// 定位监听: the fixes it asks for become the providers' last known positions
	final LocationListener listener = new LocationListener() {
		public void onLocationChanged(Location location) {
		}

		public void onStatusChanged(String provider, int status, Bundle extras) {
		}

		public void onProviderEnabled(String provider) {
		}

		public void onProviderDisabled(String provider) {
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final LoginResult login = result;
		result = null;
		new Thread() {
			@Override
			public void run() {
				boolean open;
				// One pass at a time, so deleting the queues removes only what was sent
				synchronized (LocationService.class) {
					open = report(login);
				}
				if (!open) {
					stopSelf(startId);
				}
			}
		}.start();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(listener);
	}

	/** One pass; true while the command's window stays open and another pass is set */
	boolean report(LoginResult login) {
		boolean open = false;
		SQLiteHelper helper = new SQLiteHelper(this, null, null, 1);
		SQLiteDatabase db = helper.getWritableDatabase();
		try {
			if (login != null) {
				// 替换保存的定位指令
				helper.deleteLocCommand(db);
				if (login.getLocCommand() != null) {
					helper.addLocCommand(login.getLocCommand(), db);
				}
			}
			Map<String, Object> command = helper.IsLocCommand(db);
			if (command != null) {
				try {
					SimpleDateFormat format = new SimpleDateFormat(TIME);
					long start = format.parse((String) command.get("startTime")).getTime();
					long end = format.parse((String) command.get("endTime")).getTime();
					long cycle = Long.valueOf((String) command.get("cycle")) * DateUtils.MINUTE_IN_MILLIS;
					long now = System.currentTimeMillis();
					if (now < start) {
						schedule(start);
					} else if (now <= end) {
						record(helper, db, command, cycle);
						if (cycle > 0) {
							schedule(now + cycle);
							open = true;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			sendLocInfo(helper, db);
			sendLocException(helper, db);
		} finally {
			db.close();
		}
		return open;
	}

	void record(SQLiteHelper helper, SQLiteDatabase db, Map<String, Object> command, long cycle) {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		Location location = null;
		boolean enabled = false;
		for (String provider : PROVIDERS) {
			try {
				enabled = enabled || manager.isProviderEnabled(provider);
				if (location == null) {
					location = manager.getLastKnownLocation(provider);
				}
				manager.requestLocationUpdates(provider, cycle, 0, listener, Looper.getMainLooper());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (location != null) {
			LocInfo info = new LocInfo();
			info.setGroupId((String) command.get("groupId"));
			info.setGroupDtlId((String) command.get("groupDtlId"));
			info.setLongitude(String.valueOf(location.getLongitude()));
			info.setLatitude(String.valueOf(location.getLatitude()));
			info.setLocationTime(new SimpleDateFormat(TIME).format(new Date(location.getTime())));
			info.setLocationType(location.getProvider());
			helper.addLocInfo(info, db);
		} else {
			LocException exception = new LocException();
			exception.setGroupId((String) command.get("groupId"));
			exception.setGroupDtlId((String) command.get("groupDtlId"));
			exception.setExceptionTime(ConstantList.getTimes(TIME));
			exception.setExceptionType(enabled ? "2" : "1");
			helper.addLocException(exception, db);
		}
	}

	void sendLocInfo(SQLiteHelper helper, SQLiteDatabase db) {
		List<LocInfo> list = new ArrayList<LocInfo>();
		for (Map row : helper.IsLocInfo(db)) {
			LocInfo info = new LocInfo();
			info.setGroupId((String) row.get("groupId"));
			info.setGroupDtlId((String) row.get("groupDtlId"));
			info.setLongitude((String) row.get("longitude"));
			info.setLatitude((String) row.get("latitude"));
			info.setLocationTime((String) row.get("locationTime"));
			info.setLocationType((String) row.get("locationType"));
			list.add(info);
		}
		if (list.isEmpty()) {
			return;
		}
		try {
			Result sent = new LocInfoDao().getObject(list);
			if (sent != null && sent.getCode() == 0) {
				helper.deleteLocInfo(db);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void sendLocException(SQLiteHelper helper, SQLiteDatabase db) {
		List<LocException> list = new ArrayList<LocException>();
		for (Map row : helper.IsLocException(db)) {
			LocException exception = new LocException();
			exception.setGroupId((String) row.get("groupId"));
			exception.setGroupDtlId((String) row.get("groupDtlId"));
			exception.setExceptionTime((String) row.get("exceptionTime"));
			exception.setExceptionType((String) row.get("exceptionType"));
			list.add(exception);
		}
		if (list.isEmpty()) {
			return;
		}
		try {
			Result sent = new LocExceptionDao().getObject(list);
			if (sent != null && sent.getCode() == 0) {
				helper.deleteLocException(db);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 下次启动: through the alarm StartReceiver left in ConstantList, else one made the same way */
	void schedule(long time) {
		if (ConstantList.am == null || ConstantList.pendingIntent == null) {
			ConstantList.am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			ConstantList.intent = new Intent(this, LocationService.class);
			ConstantList.pendingIntent = PendingIntent.getService(this, 0, ConstantList.intent, 0);
		}
		ConstantList.am.set(AlarmManager.RTC_WAKEUP, time, ConstantList.pendingIntent);
	}
}
