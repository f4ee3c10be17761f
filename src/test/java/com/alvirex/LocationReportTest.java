package com.alvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alvirex.location.service.LocationService;
import com.alvirex.util.SQLiteHelper;
import com.prirovik.reflection.util.ConstantList;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * The location service, started by sign-in and at boot, reports the device's position (or its
 * absence) to the stand-in within the guide's command window (seed: g1 now, cycle 5 minutes;
 * g2 over; g3 not begun).
 */
public class LocationReportTest extends AppCase {
	static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	Application app;
	LocationManager lm;
	AlarmManager am;

	@Before
	public void freshProcess() {
		// statics left by an earlier test's process
		LocationService.result = null;
		ConstantList.am = null;
		ConstantList.pendingIntent = null;
		app = RuntimeEnvironment.getApplication();
		lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
	}

	/** Runs the service start the app asked for. */
	ServiceController<LocationService> startedService() {
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
	}

	Location givePosition(double lat, double lng) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lng);
		fix.setTime(System.currentTimeMillis() - 30000);
		shadowOf(lm).simulateLocation(fix);
		return fix;
	}

	/** Waits until the stand-in has n elements of op and the app's queue of them is empty. */
	void awaitSent(String op, int n) {
		await(() -> ws.received(op).size() == n && queue(op).isEmpty());
	}

	List<Map> queue(String op) {
		SQLiteHelper helper = new SQLiteHelper(app, null, null, 1);
		SQLiteDatabase db = helper.getReadableDatabase();
		try {
			return op.equals("sendLocInfo") ? helper.IsLocInfo(db) : helper.IsLocException(db);
		} finally {
			db.close();
		}
	}

	@Test
	public void signInReportsThePosition() {
		Location fix = givePosition(39.9, 116.4);
		signIn();
		long before = System.currentTimeMillis();
		startedService();
		awaitSent("sendLocInfo", 1);
		Map<String, String> got = ws.received("sendLocInfo").get(0);
		assertEquals("gr01", got.get("groupId"));
		assertEquals("d0101", got.get("groupDtlId"));
		assertEquals("39.9", got.get("latitude"));
		assertEquals("116.4", got.get("longitude"));
		assertEquals(TIME.format(fix.getTime()), got.get("locationTime"));
		assertEquals("gps", got.get("locationType"));
		assertTrue(ws.received("sendLocException").isEmpty());
		// the next pass one cycle on, and the providers asked for fixes meanwhile
		long next = shadowOf(am).getNextScheduledAlarm().getTriggerAtMs();
		assertTrue(next >= before + 5 * 60000 && next < before + 6 * 60000);
		assertFalse(shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
	}

	@Test
	public void noPositionReportsAnException() {
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		signIn();
		ServiceController<LocationService> service = startedService();
		awaitSent("sendLocException", 1);
		assertEquals("gr01", ws.received("sendLocException").get(0).get("groupId"));
		assertEquals("1", ws.received("sendLocException").get(0).get("exceptionType"));
		// a provider on, but no fix yet
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		service.startCommand(0, 2);
		awaitSent("sendLocException", 2);
		assertEquals("2", ws.received("sendLocException").get(1).get("exceptionType"));
		assertTrue(ws.received("sendLocInfo").isEmpty());
	}

	@Test
	public void outsideTheWindowNothingIsSent() throws Exception {
		givePosition(31.2, 121.5);
		signIn("guide2", "pass2"); // window over: no pass set
		ServiceController<LocationService> past = startedService();
		await(() -> shadowOf(past.get()).isStoppedBySelf());
		assertNull(shadowOf(am).getNextScheduledAlarm());
		signIn("guide3", "pass3"); // window to come: the first pass set at its start
		ServiceController<LocationService> future = startedService();
		await(() -> shadowOf(future.get()).isStoppedBySelf());
		assertEquals(TIME.parse("2098-01-01 08:00:00").getTime(),
				shadowOf(am).getNextScheduledAlarm().getTriggerAtMs());
		assertTrue(ws.received("sendLocInfo").isEmpty());
		assertTrue(ws.received("sendLocException").isEmpty());
		assertTrue(queue("sendLocInfo").isEmpty() && queue("sendLocException").isEmpty());
	}

	@Test
	public void bootStartsTheServiceThatKeepsReporting() throws Exception {
		givePosition(39.9, 116.4);
		signIn(); // keeps g1's command
		ServiceController<LocationService> before = startedService();
		awaitSent("sendLocInfo", 1);
		before.destroy(); // power off: the process and its alarms are gone
		am.cancel(shadowOf(am).getNextScheduledAlarm().operation);
		ConstantList.am = null;
		ConstantList.pendingIntent = null;

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		givePosition(40.0, 116.5);
		startedService();
		awaitSent("sendLocInfo", 2);
		assertEquals("40.0", ws.received("sendLocInfo").get(1).get("latitude"));
		// the next pass comes through the receiver's alarm manager and pending intent
		ScheduledAlarm alarm = shadowOf(am).getNextScheduledAlarm();
		assertSame(ConstantList.pendingIntent, alarm.operation);
		givePosition(40.1, 116.6);
		alarm.operation.send();
		startedService();
		awaitSent("sendLocInfo", 3);
		assertEquals("40.1", ws.received("sendLocInfo").get(2).get("latitude"));
	}
}
