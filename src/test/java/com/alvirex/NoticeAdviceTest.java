/*
 * Exercises the notice list (tile 2), the advice list (tile 3) and the new-advice form against the
 * web service held in ws. The helpers row, toEnd and search read a row through the screen's own
 * adapter, scroll to the last row so that the next page is asked for, and take a keyword through
 * the search screen and back into the list; PicAlbumTest reuses all three. Paging is checked by
 * counts: a first page of 20 rows, then 24 notices after the next page. The failure tests break
 * the service with a wrong ConstantList.pswd or by stopping ws.
 */
package com.alvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alvirex.home.activity.HomeActivity;
import com.prirovik.reflection.util.ConstantList;

import guidews.GuideWs;

import org.junit.Test;

/** Notices (tile 2), advice (tile 3) and new advice, run against the guideWs stand-in. */
public class NoticeAdviceTest extends AppCase {

	/** The text a row of the list shows, drawn by the screen's own adapter. */
	static String row(ListView lv, int position, int id) {
		// A null convertView makes the adapter inflate a fresh row, so rows can be read whether or
		// not the list has laid them out.
		return text(lv.getAdapter().getView(position, null, lv), id);
	}

	/** Scrolls the list to its last row and lets it lay out, as a finger flinging down does. */
	static void toEnd(ListView lv) {
		lv.setSelection(lv.getCount() - 1);
		// Idling the main looper runs the layout that the selection queues; until then the last
		// row is not on screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the search bar, types into the search screen, presses its button and returns. */
	static void search(Activity list, int field, int button, String words) {
		list.findViewById(R.id.senaLayout).performClick();
		// The search screen is the activity that the bar's click started; returnResult hands its
		// keyword back to the list, and settle lets the reload finish.
		Activity s = next(list);
		((TextView) s.findViewById(field)).setText(words);
		s.findViewById(button).performClick();
		returnResult(s, list);
		settle();
	}

	@Test
	public void noticesPageSearchAndOpenALink() {
		Activity notices = openTile(signIn(), R.id.layout2);
		settle();
		ListView lv = notices.findViewById(R.id.listView1);
		// The first page holds 20 rows, with the newest notice first.
		assertEquals(20, lv.getCount());
		assertEquals("台风预警", row(lv, 0, R.id.userText));
		assertEquals("2025-06-10 08:00:00", row(lv, 0, R.id.timeText));
		toEnd(lv);
		// The second page adds 4 rows (20 + 4 = 24), and its last row, index 23, is the oldest
		// notice.
		await(() -> lv.getCount() == 24);
		assertEquals("正在加载..", toast());
		assertEquals("通知第01期", row(lv, 23, R.id.userText));

		search(notices, R.id.searchText, R.id.searchButton, "培训");
		assertEquals(1, lv.getCount());
		lv.performItemClick(null, 0, 0);
		Activity info = next(notices);
		assertEquals("导游培训报名", text(info, R.id.detailuserText));
		assertEquals("2025-06-09 09:00:00", text(info, R.id.detailtimeText));
		// This notice's content is a link to a file on the same server, so the expected text is
		// derived from ws.url(); tapping it starts ACTION_VIEW on that url.
		String link = ws.url().replace("/guideWs", "/files/doc.txt");
		assertEquals(link, text(info, R.id.detailcontentText));
		info.findViewById(R.id.detailcontentText).performClick();
		Intent view = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(link, view.getDataString());
		// the detail screen's search bar opens the search, whose keyword reloads the list
		info.findViewById(R.id.sena).performClick();
		// The detail screen finishes and starts the search with FLAG_ACTIVITY_FORWARD_RESULT, so
		// the search's result belongs to whoever started the detail.
		Activity s = next(info);
		assertTrue(info.isFinishing());
		assertTrue((s.getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
		((TextView) s.findViewById(R.id.searchText)).setText("台风");
		s.findViewById(R.id.searchButton).performClick();
		// forwarded, the search's result reaches the list as the detail screen's own would
		shadowOf(notices).receiveResult(info.getIntent(), shadowOf(s).getResultCode(),
				shadowOf(s).getResultIntent());
		settle();
		assertEquals("台风预警", row(lv, 0, R.id.userText));

		// the search screen shows the keyword; reset clears it and the whole list comes back
		notices.findViewById(R.id.senaLayout).performClick();
		s = next(notices);
		// The search screen remembers the last keyword; reset clears it, and an empty search
		// brings back the unfiltered first page of 20.
		assertEquals("台风", text(s, R.id.searchText));
		s.findViewById(R.id.reset).performClick();
		s.findViewById(R.id.searchButton).performClick();
		returnResult(s, notices);
		settle();
		assertEquals(20, lv.getCount());
	}

	@Test
	public void plainNoticeShowsItsTextAndNoMatchSaysSo() {
		Activity notices = openTile(signIn(), R.id.layout2);
		settle();
		ListView lv = notices.findViewById(R.id.listView1);
		lv.performItemClick(null, 0, 0);
		Activity info = next(notices);
		assertEquals("本周末有台风，请注意游客安全。", text(info, R.id.detailcontentText));
		info.findViewById(R.id.detailcontentText).performClick();
		// The first notice is plain text, so tapping its content starts nothing.
		assertNull("type 1 is no link", shadowOf(info).getNextStartedActivity());

		search(notices, R.id.searchText, R.id.searchButton, "没有这个");
		// A keyword that matches nothing empties the list and shows a toast instead of keeping the
		// old rows.
		assertEquals("没有相关数据", toast());
		assertEquals(0, lv.getCount());
	}

	@Test
	public void adviceShowsRepliesAndASearchPagesWithinItself() {
		Activity advice = openTile(signIn(), R.id.layout3);
		settle();
		ListView lv = advice.findViewById(R.id.advice_listView);
		assertEquals(20, lv.getCount());
		assertEquals("住宿标准", row(lv, 0, R.id.advice_titleText));
		// The state column separates answered advice (row 0) from unanswered advice (row 2).
		assertEquals("已回复", row(lv, 0, R.id.advice_stateText));
		assertEquals("意见第22条", row(lv, 2, R.id.advice_titleText));
		assertEquals("2025-04-22 10:00:00", row(lv, 2, R.id.advice_timeText));
		assertEquals("未回复", row(lv, 2, R.id.advice_stateText));

		lv.performItemClick(null, 0, 0);
		Activity info = next(advice);
		// The detail shows both the question and the reply, each with its own time.
		assertEquals("住宿标准", text(info, R.id.advice_title_text));
		assertEquals("2025-05-22 15:00:00", text(info, R.id.advice_ask_time));
		assertEquals("部分酒店标准偏低。", text(info, R.id.advice_ask_content));
		assertEquals("2025-05-23 11:00:00", text(info, R.id.advice_reply_time));
		assertEquals("已与酒店沟通。", text(info, R.id.advice_reply_content));
		info.findViewById(R.id.sena).performClick();
		// The advice detail forwards its search to the list in the same way as the notices do, but
		// through the searchText1 and searchButton1 ids.
		Activity s = next(info);
		((TextView) s.findViewById(R.id.searchText1)).setText("住宿");
		s.findViewById(R.id.searchButton1).performClick();
		shadowOf(advice).receiveResult(info.getIntent(), shadowOf(s).getResultCode(),
				shadowOf(s).getResultIntent());
		settle();
		assertEquals(1, lv.getCount());

		search(advice, R.id.searchText1, R.id.searchButton1, "意见");
		assertEquals(20, lv.getCount());
		toEnd(lv);
		await(() -> lv.getCount() > 20);
		// page 2 of the same search: 意见第02条 and 第01条, not the unfiltered page 2
		assertEquals(22, lv.getCount());
		for (int i = 0; i < 22; i++) {
			assertTrue(row(lv, i, R.id.advice_titleText).startsWith("意见"));
		}
	}

	@Test
	public void newAdviceChecksItsFieldsAndShowsUnreplied() {
		Activity advice = openTile(signIn(), R.id.layout3);
		settle();
		advice.findViewById(R.id.newAdviceButton).performClick();
		Activity form = next(advice);
		TextView title = form.findViewById(R.id.advice_new_title_Text);
		TextView content = form.findViewById(R.id.advice_new_content_Text);
		// A title of spaces only is refused, and so is a content of one space.
		title.setText("  ");
		form.findViewById(R.id.saveButton).performClick();
		assertEquals("标题不能为空", toast());
		title.setText("导游证年审");
		content.setText(" ");
		form.findViewById(R.id.saveButton).performClick();
		assertEquals("内容不能为空", toast());
		content.setText("年审在哪里办理？");
		form.findViewById(R.id.saveButton).performClick();
		await(() -> "提交成功".equals(toast()));
		// Returning from the form reloads the list, and the new question appears at the top as
		// unreplied.
		returnResult(form, advice);
		ListView lv = advice.findViewById(R.id.advice_listView);
		await(() -> "导游证年审".equals(row(lv, 0, R.id.advice_titleText)));
		assertEquals("未回复", row(lv, 0, R.id.advice_stateText));
	}

	/**
	 * A server error and a lost connection are shown and close the cover; a next page is added on
	 * the UI thread, and one that failed is asked for again.
	 */
	@Test
	public void noticesShowFailuresAndPageOnTheUiThread() throws Exception {
		HomeActivity home = signIn();
		String pswd = ConstantList.pswd;
		// A wrong service password makes the server answer with an error, which the screen shows
		// as an alert; the password is restored before the next request.
		ConstantList.pswd = "wrong";
		Activity notices = openTile(home, R.id.layout2);
		assertEquals("服务账号或密码错误", awaitAlert());
		ConstantList.pswd = pswd;
		// An empty search reloads the full first page after the failed load.
		search(notices, R.id.searchText, R.id.searchButton, "");
		ListView lv = notices.findViewById(R.id.listView1);
		assertEquals(20, lv.getCount());
		// With the server stopped, the request for page 2 fails.
		ws.stop();
		toEnd(lv);
		awaitWorkers(notices);
		shadowOf(Looper.getMainLooper()).idle();
		// The new server gets its own url, so ConstantList.url has to point at it again.
		ws = GuideWs.start(0);
		ConstantList.url = ws.url();
		lv.setSelection(0);
		// Holding the scroll at row 19 asks again for the page that failed; once the worker is
		// done, the adapter still has 20 rows, because the page joins only when the main thread
		// handles it.
		scrollHeld(lv, 19);
		awaitWorkers(notices);
		assertEquals(20, lv.getAdapter().getCount());
		await(() -> lv.getCount() == 24);

		ws.stop();
		search(notices, R.id.searchText, R.id.searchButton, "台风");
		// A failed search leaves the 24 rows already shown and raises the network alert.
		assertEquals("网络异常", alertText());
		assertEquals(24, lv.getCount());
	}

	/** The same for advice; a new question sent without a connection keeps its form open. */
	@Test
	public void adviceShowsFailuresAndPagesOnTheUiThread() throws Exception {
		HomeActivity home = signIn();
		String pswd = ConstantList.pswd;
		ConstantList.pswd = "wrong";
		Activity advice = openTile(home, R.id.layout3);
		assertEquals("服务账号或密码错误", awaitAlert());
		ConstantList.pswd = pswd;
		search(advice, R.id.searchText1, R.id.searchButton1, "");
		ListView lv = advice.findViewById(R.id.advice_listView);
		assertEquals(20, lv.getCount());
		// On advice, scrolling to row 19 fetches page 2 from a running server; the adapter again
		// stays at 20 until the main thread adds it.
		scrollHeld(lv, 19);
		awaitWorkers(advice);
		assertEquals(20, lv.getAdapter().getCount());
		await(() -> lv.getCount() == 24);

		ws.stop();
		search(advice, R.id.searchText1, R.id.searchButton1, "意见");
		assertEquals("网络异常", alertText());
		advice.findViewById(R.id.newAdviceButton).performClick();
		Activity form = next(advice);
		((TextView) form.findViewById(R.id.advice_new_title_Text)).setText("导游证年审");
		((TextView) form.findViewById(R.id.advice_new_content_Text)).setText("年审在哪里办理？");
		form.findViewById(R.id.saveButton).performClick();
		settle();
		// With no connection the new-advice form stays open and shows the network alert.
		assertFalse(form.isFinishing());
		assertEquals("网络异常", alertText());
	}
}
