/*
 * Drives the tile 7 form that changes the login name and password, covering both the form's own
 * checks and the server's answers. fill types the name, the new password and its repeat, then
 * presses confirm. The first test shows that a change takes effect at the next sign-in; the second
 * covers blank and mismatched input, an unreachable server and a name the server refuses.
 */
package com.alvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alvirex.home.activity.HomeActivity;
import com.prirovik.reflection.util.ConstantList;

import org.junit.Test;

/** Tile 7: changing the login name and password. */
public class LoginDetailsTest extends AppCase {

	static void fill(Activity a, String name, String pw, String again) {
		((TextView) a.findViewById(R.id.edt_password)).setText(name);
		((TextView) a.findViewById(R.id.edt_new_password)).setText(pw);
		((TextView) a.findViewById(R.id.edt_new_sure_password)).setText(again);
		a.findViewById(R.id.edt_sureBtn).performClick();
	}

	@Test
	public void changeThenNextSignInNeedsTheNewNameAndPassword() {
		// The first field opens holding the signed-in guide's current login name, which fill then
		// overwrites.
		Activity a = openTile(signIn(), R.id.layout7);
		assertEquals("guide1", text(a, R.id.edt_password));
		fill(a, "zhangwei", "newpass", "newpass");
		await(() -> a.isFinishing());
		assertEquals("变更成功", toast());
		assertEquals("zhangwei", ConstantList.user.getGuide().getOpcode());

		// Back at the login screen, the old name and password are now refused with an alert.
		Activity login = launch();
		settle();
		((TextView) login.findViewById(R.id.zhanghu)).setText("guide1");
		((TextView) login.findViewById(R.id.mima)).setText("pass1");
		login.findViewById(R.id.submit).performClick();
		assertEquals("用户名或密码错误", awaitAlert());
		HomeActivity home = signIn("zhangwei", "newpass");
		assertTrue(home instanceof HomeActivity);
	}

	@Test
	public void checksAndAServerRefusal() {
		HomeActivity home = signIn();
		Activity a = openTile(home, R.id.layout7);
		// A name of a single space is refused as empty, and so is a blank new password, so the
		// checks treat whitespace-only input as empty.
		fill(a, " ", "p", "p");
		assertEquals("用户名不能为空", toast());
		fill(a, "guide1", " ", " ");
		assertEquals("新密码不能为空", toast());
		fill(a, "guide1", "p1", "p2");
		assertEquals("两次输入的密码不同", toast());
		assertFalse(a.isFinishing());

		// no answer: an error, and the form stays for another try
		String url = ConstantList.url;
		// Port 1 on the loopback address gets no answer, which forces the network-error path; the
		// saved url is put back before the next request.
		ConstantList.url = "http://127.0.0.1:1/guideWs";
		fill(a, "guide2", "p1", "p1");
		await(() -> "网络异常".equals(alertText()) && !coverShowing());
		assertFalse(a.isFinishing());
		ConstantList.url = url;

		// a name another guide has: the server's message, and the name kept
		fill(a, "guide2", "p1", "p1");
		await(() -> a.isFinishing());
		assertEquals("用户名已存在", toast());
		assertEquals("guide1", ConstantList.user.getGuide().getOpcode());
	}
}
