package com.alvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.DatePicker;

import com.alvirex.login.activity.LoginActivity;
import com.alvirex.piclist.activity.PicListActivity;
import com.alvirex.util.PMBaseAction;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The launcher screen opens from the manifest, and the binder's rules that every screen rests on. */
public class LoginScreenTest extends AppCase {

	@Test
	public void launcherOpensLoginWithViewsBoundAndSized() throws Exception {
		Activity login = launch();
		assertTrue(login instanceof LoginActivity);
		settle();
		assertNull("getVersion answered", alertText());
		DisplayMetrics metric = login.getResources().getDisplayMetrics();
		// bound by the annotation's id whatever the field is called (loginFream ← R.id.login_fream)
		View frame = (View) field(login, "loginFream");
		assertEquals(login.findViewById(R.id.login_fream), frame);
		// sized with an accuracy: W / (1 × 1.3), H / (2 × 1.3)
		assertEquals((int) (metric.widthPixels / 1.3f), frame.getLayoutParams().width);
		assertEquals((int) (metric.heightPixels / (2 * 1.3f)), frame.getLayoutParams().height);
		// and without one: H / 16
		assertEquals(metric.heightPixels / 16, login.findViewById(R.id.zhanghu).getLayoutParams().height);
		// @NewObject gets a new instance
		assertNotNull(field(login, "dao"));
	}

	@Test
	public void newObjectThatCannotBeMadeStaysNull() throws Exception {
		Activity home = signIn();
		ws.stop(); // no answer, so the screen never makes its adapter itself
		Activity pictures = start(new Intent(home, PicListActivity.class));
		// PicListAdapter has no no-arg constructor; the screen relies on it being null until loaded
		assertNull(field(pictures, "Adapter"));
		assertNotNull(field(pictures, "dao"));
	}

	@Test
	public void datePickerHidesTheFieldsItsModeLeavesOut() {
		PMBaseAction login = (PMBaseAction) launch();
		assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE),
				shown(login.getNewDatePicker(login, null, 1).getDatePicker()));
		assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE),
				shown(login.getNewDatePicker(login, null, 2).getDatePicker()));
	}

	/** Visibility of the year, month and day fields (the locale puts them in its own order). */
	static List<Integer> shown(DatePicker picker) {
		Integer[] seen = new Integer[3];
		String[] names = { "year", "month", "day" };
		for (int i = 0; i < 3; i++) {
			int id = Resources.getSystem().getIdentifier(names[i], "id", "android");
			seen[i] = picker.findViewById(id).getVisibility();
		}
		return Arrays.asList(seen);
	}

	static Object field(Object target, String name) throws Exception {
		Field f = target.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(target);
	}
}
