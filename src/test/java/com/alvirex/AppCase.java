package com.alvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alvirex.home.activity.HomeActivity;
import com.prirovik.reflection.util.ConstantList;

import guidews.GuideWs;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app as its host does: the guideWs stand-in comes up, UILApplication has set its
 * settings, ConstantList.url is pointed at the stand-in, and screens open from the manifest's
 * launcher and from each other's intents. The app's workers call the stand-in on their own
 * threads, so waiting means running the main looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
	protected GuideWs ws;

	@Before
	public void startStandIn() throws Exception {
		ws = GuideWs.start(0);
		ConstantList.url = ws.url();
	}

	@After
	public void stopStandIn() {
		ws.stop();
	}

	/** Runs the main looper until the condition holds. */
	protected static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Waits until the screen's worker threads have ended, leaving what they posted to the main
	 * looper unrun, so a test can see what a worker did off the UI thread.
	 */
	protected static void awaitWorkers(Activity screen) {
		long end = System.currentTimeMillis() + 20000;
		while (Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t.isAlive() && t.getClass().getEnclosingClass() == screen.getClass())) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for workers");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/**
	 * Scrolls a list to a row while the stand-in holds its answers, so that a page this asks for
	 * reaches the main looper only after awaitWorkers, never during this idle.
	 */
	protected void scrollHeld(ListView list, int row) {
		synchronized (ws) {
			list.setSelection(row);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Opens the manifest's launcher activity. */
	protected static Activity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.alvirex");
		assertNotNull("no launcher activity", intent);
		return start(intent);
	}

	/** Opens the activity that the intent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T start(Intent intent) {
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			ActivityController<T> controller = Robolectric.buildActivity(type, intent);
			return controller.setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Waits for the next screen that the activity starts, and opens it. */
	protected static <T extends Activity> T next(Activity from) {
		Intent[] started = new Intent[1];
		await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
		return start(started[0]);
	}

	/** Hands a finished screen's result back to the screen that started it for a result. */
	protected static void returnResult(Activity from, Activity to) {
		assertEquals(true, from.isFinishing());
		Intent started = shadowOf(to).peekNextStartedActivityForResult() != null
				? shadowOf(to).getNextStartedActivityForResult().intent
				: new Intent(to, from.getClass());
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(),
				shadowOf(from).getResultIntent());
	}

	/** Signs in through the login screen and returns the home screen it opens. */
	protected static HomeActivity signIn(String account, String password) {
		Activity login = launch();
		await(() -> !coverShowing());
		((TextView) login.findViewById(R.id.zhanghu)).setText(account);
		((TextView) login.findViewById(R.id.mima)).setText(password);
		login.findViewById(R.id.submit).performClick();
		return next(login);
	}

	/** The seeded guide with the most data. */
	protected static HomeActivity signIn() {
		return signIn("guide1", "pass1");
	}

	/**
	 * Presses a home tile and releases it inside, or, with leave, after the finger moved off it;
	 * then lets the tile's animations run.
	 */
	protected static void pressTile(HomeActivity home, int id, boolean leave) {
		View tile = home.findViewById(id);
		long t = SystemClock.uptimeMillis();
		tile.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		if (leave) {
			tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE,
					tile.getWidth() + 50, tile.getHeight() + 50, 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		tile.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	/** Opens a home tile's screen as a user does, by pressing and releasing the tile. */
	protected static <T extends Activity> T openTile(HomeActivity home, int id) {
		pressTile(home, id, false);
		return next(home);
	}

	/** The message of the newest showing message dialog (not the loading cover), or null. */
	protected static String alertText() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			Dialog d = dialogs.get(i);
			if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
				CharSequence message = shadowOf((AlertDialog) d).getMessage();
				if (message != null) {
					return message.toString();
				}
			}
		}
		return null;
	}

	/** Waits for a message dialog and returns its text. */
	protected static String awaitAlert() {
		await(() -> alertText() != null);
		return alertText();
	}

	/** Whether a loading cover is up. */
	protected static boolean coverShowing() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof ProgressDialog && d.isShowing()) {
				return true;
			}
		}
		return false;
	}

	/** Waits until the cover is down, the workers having answered. */
	protected static void settle() {
		await(() -> !coverShowing());
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The newest showing dialog's content view (menus, confirmations). */
	protected static View dialogView() {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs();
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			Dialog d = dialogs.get(i);
			if (!(d instanceof ProgressDialog) && d.isShowing()) {
				return d.getWindow().getDecorView();
			}
		}
		fail("no dialog");
		return null;
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}
}
