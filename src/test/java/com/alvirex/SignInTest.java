/*
 * Covers the login screen: the field checks and server errors, the login row written to the app's
 * SQLite database, sign-in from a remembered login, and the version check at launch that may offer
 * an update instead. Logins go through submit, which fills the account, password and remember box
 * and then presses the button. storedLogin reads back the row that IsGuideLoginUser returns, which
 * is null when nothing is stored. Several tests change the server with setVersion or stop, or
 * change ConstantList.pswd, before calling launch, because the launch itself runs the version
 * check.
 */
package com.alvirex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvirex.home.activity.HomeActivity;
import com.alvirex.location.service.LocationService;
import com.alvirex.util.SQLiteHelper;
import com.prirovik.reflection.util.ConstantList;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Sign-in, the remembered sign-in and the update check at launch. */
public class SignInTest extends AppCase {

	/** Fills the login form and presses the button. */
	private static void submit(Activity login, String account, String password, boolean remember) {
		((TextView) login.findViewById(R.id.zhanghu)).setText(account);
		((TextView) login.findViewById(R.id.mima)).setText(password);
		((CheckBox) login.findViewById(R.id.check)).setChecked(remember);
		login.findViewById(R.id.submit).performClick();
	}

	private static Map<String, Object> storedLogin() {
		// Opened on the application context, so it reads the same database the app wrote during
		// the test.
		SQLiteHelper helper = new SQLiteHelper(RuntimeEnvironment.getApplication(), null, null, 1);
		return helper.IsGuideLoginUser(helper.getReadableDatabase());
	}

	@Test
	public void signInOpensHomeWithTheGuideStoredAndReporting() {
		HomeActivity home = signIn("guide2", "pass2");
		assertEquals("李娜", text(home, R.id.name_text));
		// The signed-in guide is held in the static ConstantList.user; for account guide2 the
		// guide id is g2.
		assertEquals("g2", ConstantList.user.getGuide().getGuideId());
		Map<String, Object> row = storedLogin();
		assertEquals("guide2", row.get("lgOpcode"));
		assertEquals("pass2", row.get("password"));
		assertEquals("0", row.get("sts"));
		// creTime holds today's date in yyyy-MM-dd form as ConstantList.getTimes formats it, so
		// the check passes on whatever day the test runs.
		assertEquals(ConstantList.getTimes("yyyy-MM-dd"), row.get("creTime"));
		// Signing in also starts LocationService, which is the next service started on the
		// application.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
	}

	@Test
	public void signInChecksAndErrors() {
		Activity login = launch();
		settle();
		// An account of two spaces is refused like an empty one; a single-space password is
		// likewise refused below.
		submit(login, "  ", "pass1", false);
		assertEquals("用户名不能为空", awaitAlert());
		submit(login, "guide1", " ", false);
		// Read straight away without waiting, unlike the wrong-password case that needs the
		// server's reply.
		assertEquals("密码不能为空", alertText());
		submit(login, "guide1", "wrong", false);
		await(() -> "用户名或密码错误".equals(alertText()));
		// With the server stopped, a correct login fails on the connection; afterwards no screen
		// has opened and no login row is stored.
		ws.stop();
		submit(login, "guide1", "pass1", false);
		await(() -> "服务器连接异常".equals(alertText()) && !coverShowing());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertNull(storedLogin());
	}

	@Test
	public void refusedVersionCheckSaysSoAndFreesTheScreen() {
		// A wrong service password makes the launch's version check fail; the alert must appear
		// and the cover must close.
		ConstantList.pswd = "wrong";
		launch();
		await(() -> "服务账号或密码错误".equals(alertText()) && !coverShowing());
	}

	@Test
	public void rememberedSignInSignsInByItselfOnlyWhenChecked() {
		Activity login = launch();
		settle();
		// Remember is checked, so the next launch fills in the account, ticks the box and opens
		// home for guide1 without a press.
		submit(login, "guide1", "pass1", true);
		next(login);
		Activity again = launch();
		assertEquals("guide1", text(again, R.id.zhanghu));
		assertTrue(((CheckBox) again.findViewById(R.id.check)).isChecked());
		HomeActivity home = next(again);
		assertEquals("张伟", text(home, R.id.name_text));

		// Signing in again unchecked replaces the remembered login: the third launch shows guide3
		// and pass3 in the form but stays on the login screen.
		submit(again, "guide3", "pass3", false);
		next(again);
		Activity third = launch();
		settle();
		assertEquals("guide3", text(third, R.id.zhanghu));
		assertEquals("pass3", text(third, R.id.mima));
		assertFalse(((CheckBox) third.findViewById(R.id.check)).isChecked());
		assertNull(shadowOf(third).getNextStartedActivity());
	}

	@Test
	public void newerVersionOffersUpdateInsteadOfRememberedSignIn() {
		Activity login = launch();
		settle();
		submit(login, "guide1", "pass1", true);
		next(login);
		// A server version of 2.0 makes the next launch show the update dialog instead of the
		// remembered sign-in; pressing later closes it and starts nothing.
		ws.setVersion("2.0");
		login = launch();
		settle();
		View dialog = dialogView();
		assertEquals("版本更新 v2.0", text(dialog, R.id.title));
		assertEquals("修复已知问题，提升稳定性", text(dialog, R.id.con));
		dialog.findViewById(R.id.shaohou).performClick();
		assertFalse(dialog.isShown());
		assertNull(shadowOf(login).getNextStartedActivity());

		// no SD card: the package URL opens in the browser
		login = launch();
		settle();
		// Set after launch and before the update press, so the storage state is what the update
		// button sees; the package URL is the server URL with /guideWs replaced by
		// /files/update.apk.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		dialogView().findViewById(R.id.gengxin).performClick();
		Intent view = shadowOf(login).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(ws.url().replace("/guideWs", "/files/update.apk"), view.getDataString());
	}

	@Test
	public void updateDownloadsThePackageInstallsAndCloses() throws Exception {
		File card = new File("/mnt/sdcard");
		// made records whether this test created the card directory, so the finally block removes
		// it only in that case.
		boolean made = card.mkdir();
		File apk = new File(card, "ihuiuUpdate/AlviRex.apk");
		try {
			ws.setVersion("1.5");
			Activity login = launch();
			settle();
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			View dialog = dialogView();
			dialog.findViewById(R.id.gengxin).performClick();
			// Pressing update hides the release notes; the login activity finishes once the
			// package has been downloaded and installation started.
			assertEquals(View.GONE, dialog.findViewById(R.id.con).getVisibility());
			await(login::isFinishing);
			byte[] served = Files.readAllBytes(Paths.get("stubs/guidews/files/update.apk"));
			assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
			// The progress maximum equals the package's byte length, and the downloaded bytes
			// equal the served ones.
			assertEquals(served.length, ((ProgressBar) dialog.findViewById(R.id.progressBar1)).getMax());
			assertEquals(View.VISIBLE, dialog.findViewById(R.id.progressBar1).getVisibility());
			assertTrue(text(dialog, R.id.baifenbi).matches("\\d+%"));
			// The install intent carries the package MIME type and the downloaded file's path.
			Intent install = shadowOf(login).getNextStartedActivity();
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertEquals(apk.getPath(), install.getData().getPath());
			assertFalse(dialog.isShown());
		} finally {
			apk.delete();
			apk.getParentFile().delete();
			if (made) {
				card.delete();
			}
		}
	}

	@Test
	public void failedDownloadSaysSoAndKeepsTheApp() {
		ws.setVersion("2.0");
		Activity login = launch();
		settle();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The server stops after the dialog has appeared, so only the package download fails; the
		// toast asks to reopen the app, and the activity does not finish.
		ws.stop();
		dialogView().findViewById(R.id.gengxin).performClick();
		await(() -> "下载失败,请重新打开APP更新！".equals(toast()));
		assertFalse(login.isFinishing());
	}
}
