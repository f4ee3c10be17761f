/*
 * Tests tile 4's job-status form against the seeded data for guide1: the status dialog, the six
 * position boxes, the description text, validation, saving, and the error dialogs. Each save is
 * checked by opening the screen again from home, so the values shown come back from the service
 * rather than from the old form. ticked turns the box states into a six-digit string in BOX order.
 */
package com.alvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alvirex.home.activity.HomeActivity;
import com.prirovik.reflection.util.ConstantList;

import org.junit.Test;

/** Tile 4: the guide's job-seeking status (待聘 with positions and text, or 已聘). */
public class JobSeekingTest extends AppCase {
	/**
	 * Order fixes the digit positions in ticked: "101001" means boxes 1, 3 and 6 are ticked.
	 */
	static final int[] BOX = { R.id.recommend_work_detail1, R.id.recommend_work_detail2,
			R.id.recommend_work_detail3, R.id.recommend_work_detail4, R.id.recommend_work_detail5,
			R.id.recommend_work_detail6 };

	/** Which boxes are ticked, as "1" or "0" per box. */
	static String ticked(Activity a) {
		StringBuilder s = new StringBuilder();
		for (int id : BOX) {
			s.append(((CheckBox) a.findViewById(id)).isChecked() ? "1" : "0");
		}
		return s.toString();
	}

	/**
	 * Waits until the loading cover is down, so the loaded status, boxes and text are in place
	 * before the test reads them.
	 */
	static Activity open(HomeActivity home) {
		Activity a = openTile(home, R.id.layout4);
		settle();
		return a;
	}

	/** Picks 待聘 (1) or 已聘 (2) in the status dialog and waits for the form to follow. */
	static void pick(Activity a, int choice) {
		// Opens the status dialog; the waiting on the label covers the case where the form updates
		// later.
		a.findViewById(R.id.recommend_state_layout).performClick();
		dialogView().findViewById(choice == 1 ? R.id.recommend_state_text1 : R.id.recommend_state_text2)
				.performClick();
		String label = choice == 1 ? "待聘" : "已聘";
		await(() -> text(a, R.id.recommend_sts_text).equals(label));
	}

	static void submit(Activity a) {
		a.findViewById(R.id.recommend_sureBtn).performClick();
		// A successful save closes the screen, and the toast is read only after that.
		await(() -> a.isFinishing());
		assertEquals("修改成功", toast());
	}

	@Test
	public void statusShownSwitchedSavedAndReopened() {
		HomeActivity home = signIn();
		Activity a = open(home);
		assertEquals("待聘", text(a, R.id.recommend_sts_text));
		assertEquals("擅长英语讲解，可带国际团。", text(a, R.id.recommend_content));
		// The seeded guide1 has positions 1, 3 and 6.
		assertEquals("101001", ticked(a));

		// 已聘 clears and locks the form, and that is what is saved
		pick(a, 2);
		// Picking 已聘 unticks every box, empties the text and disables it.
		assertEquals("000000", ticked(a));
		assertEquals("", text(a, R.id.recommend_content));
		assertFalse(a.findViewById(R.id.recommend_content).isEnabled());
		submit(a);
		a = open(home);
		assertEquals("已聘", text(a, R.id.recommend_sts_text));
		assertFalse(a.findViewById(R.id.recommend_content).isEnabled());
		assertEquals("000000", ticked(a));

		// back to 待聘 with other positions and text
		pick(a, 1);
		assertTrue(a.findViewById(R.id.recommend_content).isEnabled());
		// Each click toggles a box, so starting from all clear, boxes 2 and 4 give "010100".
		a.findViewById(R.id.recommend_work_detail2).performClick();
		a.findViewById(R.id.recommend_work_detail4).performClick();
		((TextView) a.findViewById(R.id.recommend_content)).setText("可带日本团");
		submit(a);
		a = open(home);
		assertEquals("待聘", text(a, R.id.recommend_sts_text));
		assertEquals("可带日本团", text(a, R.id.recommend_content));
		assertEquals("010100", ticked(a));
	}

	@Test
	public void seekingWorkNeedsAPositionAndText() {
		HomeActivity home = signIn();
		Activity a = open(home);
		// Clicking 1, 3 and 6 unticks the seeded boxes and leaves none ticked, so the position
		// check fails first.
		for (int id : new int[] { R.id.recommend_work_detail1, R.id.recommend_work_detail3,
				R.id.recommend_work_detail6 }) {
			a.findViewById(id).performClick();
		}
		a.findViewById(R.id.recommend_sureBtn).performClick();
		assertEquals("请选择从事岗位", toast());
		a.findViewById(R.id.recommend_work_detail5).performClick();
		((TextView) a.findViewById(R.id.recommend_content)).setText("  ");
		a.findViewById(R.id.recommend_sureBtn).performClick();
		assertEquals("内容不能为空", toast());
		assertFalse(a.isFinishing());
		// nothing was saved
		assertEquals("101001", ticked(open(home)));
	}

	@Test
	public void failedSubmitAndLoadAreShown() {
		HomeActivity home = signIn();
		Activity a = open(home);
		// A wrong service password brings back the service's error message in a dialog, and the
		// screen stays open.
		ConstantList.pswd = "wrong";
		a.findViewById(R.id.recommend_sureBtn).performClick();
		assertEquals("服务账号或密码错误", awaitAlert());
		settle();
		assertFalse(a.isFinishing());
		// With the service stopped, the call fails and the network error is shown.
		ws.stop();
		a.findViewById(R.id.recommend_sureBtn).performClick();
		await(() -> "网络异常".equals(alertText()));
		settle();
		assertFalse(a.isFinishing());
		// Opening the tile while the service is down ends with the cover gone and the same network
		// error.
		openTile(home, R.id.layout4);
		await(() -> !coverShowing() && "网络异常".equals(alertText()));
	}
}
