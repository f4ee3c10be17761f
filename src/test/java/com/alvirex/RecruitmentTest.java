/*
 * Drives the job-postings screen opened from tile layout9 after signing in, reading rows through
 * the list adapter to check paging, the detail screen and the search form. Each test opens the
 * screen and waits with settle for the first page before acting. row joins three texts with "|" so
 * that one comparison checks a whole row. The paging test expects 20 rows to grow to 23 only after
 * the workers finish. The search test checks that the form keeps its criteria between openings
 * until reset.
 */
package com.alvirex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

/** Tile 9: job postings, their paging, search and details. */
public class RecruitmentTest extends AppCase {

	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.recruitment_listView);
	}

	/** Row i's position, agency and number wanted. */
	static String row(ListView l, int i) {
		// A null convertView makes the adapter build a fresh view, so the texts read are the ones
		// bound for position i whether or not that row is on screen.
		View v = l.getAdapter().getView(i, null, l);
		return text(v, R.id.recruitment_positionName) + "|" + text(v, R.id.recruitment_taName) + "|"
				+ text(v, R.id.recruitment_recruitmentNum);
	}

	@Test
	public void postingsPageAndOpenEachFieldInItsView() {
		Activity a = openTile(signIn(), R.id.layout9);
		settle();
		ListView l = list(a);
		assertEquals(20, l.getAdapter().getCount());
		assertEquals("地接导游01|阳光旅行社|1", row(l, 0));
		// the last row in sight loads page 2, joined to the list on the UI thread
		scrollHeld(l, 19);
		awaitWorkers(a);
		// Checked before waiting, so a page added straight from the worker thread would fail here
		// rather than pass.
		assertEquals(20, l.getAdapter().getCount());
		await(() -> l.getAdapter().getCount() == 23);
		assertEquals("正在加载..", toast());
		assertEquals("领队|环球国旅|1", row(l, 22));

		// Position 22 is the last row of page 2 (20 + 3 rows), so the detail screen is proved to
		// open for a row that paging loaded.
		l.performItemClick(l.getAdapter().getView(22, null, l), 22, 22);
		Activity info = next(a);
		assertEquals("领队", text(info, R.id.guideName));
		assertEquals("环球国旅", text(info, R.id.taName));
		assertEquals("广州", text(info, R.id.gongzuoAdress));
		assertEquals("1", text(info, R.id.poreadNum));
		assertEquals("2025-10-31", text(info, R.id.times));
		assertEquals("持领队证，两年以上经验。", text(info, R.id.recruitment_str));
	}

	@Test
	public void searchByAgencyAndPositionThenReset() {
		Activity a = openTile(signIn(), R.id.layout9);
		settle();
		a.findViewById(R.id.sena).performClick();
		Activity s = next(a);
		((TextView) s.findViewById(R.id.taName)).setText("环球");
		((TextView) s.findViewById(R.id.positionName)).setText("导游");
		s.findViewById(R.id.searchButton).performClick();
		// Both criteria are applied together, and only one posting matches the agency text and the
		// position text.
		returnResult(s, a);
		settle();
		assertEquals(1, list(a).getAdapter().getCount());
		assertEquals("英语导游|环球国旅|3", row(list(a), 0));

		a.findViewById(R.id.sena).performClick();
		s = next(a);
		// The reopened form still holds the agency text of the last search.
		assertEquals("环球", text(s, R.id.taName));
		s.findViewById(R.id.reset).performClick();
		assertEquals("", text(s, R.id.taName) + text(s, R.id.positionName));
		// A search with both fields empty brings back the full first page of 20.
		s.findViewById(R.id.searchButton).performClick();
		returnResult(s, a);
		settle();
		assertEquals(20, list(a).getAdapter().getCount());
	}
}
