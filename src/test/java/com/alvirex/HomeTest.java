/*
 * Signs in through the login screen and then drives the home screen with raw touch events and key
 * presses. Each numbered tile must start its own screen only after its press animation has run,
 * and a press whose finger slides off must start nothing. The re-login dialog must either stay on
 * home or go back to login. Two back presses within two seconds must end every screen, and
 * HomeButton must draw the colour, label and text size it is given. Animations finish because the
 * main looper is advanced by fixed amounts of time.
 */
package com.alvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvirex.LonginInfo.activity.EdtLoginInfoActivity;
import com.alvirex.advice.activity.AdviceActivity;
import com.alvirex.group.activity.GroupLsInfoListActivity;
import com.alvirex.home.activity.HomeActivity;
import com.alvirex.notice.activity.NoticeActivity;
import com.alvirex.personalcode.activity.PersonalCodeActivity;
import com.alvirex.piclist.activity.PicListActivity;
import com.alvirex.recommend.activity.RecommendActivity;
import com.alvirex.recruitment.activity.RecruitmentActivity;
import com.alvirex.reviewfile.activity.ReviewFileListActivity;
import com.alvirex.travel.activity.TravelActivity;
import com.alvirex.util.HomeButton;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home tiles, re-login and exit by double back. */
public class HomeTest extends AppCase {
	/**
	 * TILES[i] is expected to open SCREENS[i], so the two arrays must keep the same length and
	 * order.
	 */
	static final int[] TILES = { R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5,
			R.id.layout6, R.id.layout7, R.id.layout8, R.id.layout9, R.id.layout10, R.id.layout11 };
	/**
	 * Tiles 10 and 11 both open PersonalCodeActivity.
	 */
	static final Class<?>[] SCREENS = { GroupLsInfoListActivity.class, NoticeActivity.class,
			AdviceActivity.class, RecommendActivity.class, TravelActivity.class, PicListActivity.class,
			EdtLoginInfoActivity.class, ReviewFileListActivity.class, RecruitmentActivity.class,
			PersonalCodeActivity.class, PersonalCodeActivity.class };

	/**
	 * Kept after home opens, so the tests can check whether the login screen closed and what it
	 * still shows.
	 */
	private Activity login;

	/**
	 * Works like AppCase.signIn with the same account, but keeps the login screen in a field.
	 */
	private HomeActivity home() {
		login = launch();
		settle();
		((TextView) login.findViewById(R.id.zhanghu)).setText("guide1");
		((TextView) login.findViewById(R.id.mima)).setText("pass1");
		login.findViewById(R.id.submit).performClick();
		return next(login);
	}

	private static void touch(View v, int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	/**
	 * Calls onKeyDown directly, so the activity's own back-key handling is what gets tested.
	 */
	private static void back(Activity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void eachTileOpensItsScreenOnceThePressAnimationEnds() {
		HomeActivity home = home();
		View tile = home.findViewById(R.id.layout1);
		touch(tile, MotionEvent.ACTION_DOWN, 5, 5);
		touch(tile, MotionEvent.ACTION_UP, 5, 5);
		// The screen is started only after the press animation ends, so nothing has started right
		// after ACTION_UP.
		assertNull("before the animation", shadowOf(home).getNextStartedActivity());
		// Running 300 ms of looper time lets the animation end, and the start follows it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(GroupLsInfoListActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Tile 1 was checked above, so the loop starts at index 1; resolveActivity proves the
		// manifest declares each target.
		for (int i = 1; i < TILES.length; i++) {
			pressTile(home, TILES[i], false);
			Intent opened = shadowOf(home).getNextStartedActivity();
			assertEquals("tile " + (i + 1), SCREENS[i].getName(), opened.getComponent().getClassName());
			assertNotNull(home.getPackageManager().resolveActivity(opened, 0));
		}
	}

	@Test
	public void aPressWhoseFingerLeavesOpensNothing() {
		HomeActivity home = home();
		pressTile(home, R.id.layout5, true);
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void reLoginCancelStaysConfirmReturnsToLogin() {
		HomeActivity home = home();
		pressTile(home, R.id.layout12, false);
		// textView3 is the dialog's cancel choice: home stays open.
		dialogView().findViewById(R.id.textView3).performClick();
		assertFalse(home.isFinishing());
		pressTile(home, R.id.layout12, false);
		// textView2 confirms: home finishes and the login screen below it comes back.
		dialogView().findViewById(R.id.textView2).performClick();
		assertTrue(home.isFinishing());
		assertFalse(login.isFinishing());
		// The login screen still holds the account it was signed in with.
		assertEquals("guide1", text(login, R.id.zhanghu));
	}

	@Test
	public void secondBackWithinTwoSecondsClosesEveryScreen() throws Exception {
		HomeActivity home = home();
		back(home);
		assertEquals("再按一次退出程序", toast());
		assertFalse(home.isFinishing());
		// Waiting longer than the two-second window disarms the first press, so the next back
		// press counts as a first press again.
		Thread.sleep(2200);
		back(home);
		assertFalse("window over, armed again", home.isFinishing());
		back(home);
		assertTrue(home.isFinishing());
		// The login screen finishing too shows that exit closes every open screen, not only the
		// current one.
		assertTrue(login.isFinishing());

		// The launcher screen on its own follows the same double-back rule.
		Activity first = launch();
		back(first);
		assertEquals("再按一次退出程序", toast());
		assertFalse(first.isFinishing());
		back(first);
		assertTrue(first.isFinishing());
	}

	@Test
	public void homeButtonDrawsTheColourLabelAndSizeItIsGiven() {
		HomeButton button = new HomeButton(launch(), Robolectric.buildAttributeSet()
				.addAttribute(R.attr.backcolor, "#ff112233").addAttribute(R.attr.textSize, "20px")
				.addAttribute(R.attr.text, "通知").build());
		List<Object> drawn = new ArrayList<>();
		// The Canvas subclass records only drawColor and drawText calls, in order; any other
		// drawing goes on to the 60x60 bitmap.
		button.draw(new Canvas(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawColor(int color) {
				drawn.add(color);
			}

			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.add(text + " " + paint.getTextSize());
			}
		});
		// The colour is drawn before the label, and "20px" becomes a text size of 20.0.
		assertEquals(Arrays.asList(0xff112233, "通知 20.0"), drawn);
	}
}
