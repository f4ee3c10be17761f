/*
 * Exercises the review-file screen opened from tile layout8: its paged list, a title search, a
 * search that lands while a next page is pending, a download with a progress dialog followed by
 * opening the file, the refusal without an SD card, and a failed load. Downloads go to a folder
 * under /mnt/sdcard. The download test sets madeCard only when it created that directory itself.
 * The After method deletes the file and its folder, and removes the card directory only in that
 * case, so a directory that already existed is left in place.
 */
package com.alvirex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvirex.home.activity.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

/** Tile 8: review files, their search, download and opening. */
public class ReviewFileTest extends AppCase {
	/** The folder the screen downloads into, and the file of the row "景点资料". */
	static final File SDCARD = new File("/mnt/sdcard");
	static final File DIR = new File(SDCARD, "导游通");
	/**
	 * The download is expected under the name of row 2's title plus .txt.
	 */
	static final File TXT = new File(DIR, "景点资料.txt");
	boolean madeCard;

	@After
	public void removeDownload() {
		// Deletion runs child first because File.delete removes a directory only when it is empty;
		// each call just returns false when there is nothing to remove.
		TXT.delete();
		DIR.delete();
		if (madeCard) {
			SDCARD.delete();
		}
	}

	static Activity open() {
		Activity a = openTile(signIn(), R.id.layout8);
		settle();
		return a;
	}

	static ListView list(Activity a) {
		return (ListView) a.findViewById(R.id.listView);
	}

	/** Taps row i as shown on the screen. */
	static void tap(Activity a, int i) {
		ListView l = list(a);
		// getChildAt counts from the first visible row, so the adapter position is shifted by
		// getFirstVisiblePosition; a row scrolled out of view gives a null view.
		l.performItemClick(l.getChildAt(i - l.getFirstVisiblePosition()), i, i);
	}

	@Test
	public void filesPageAndSearchByTitle() {
		Activity a = open();
		ListView l = list(a);
		assertEquals(20, l.getAdapter().getCount());
		View row = l.getChildAt(0);
		assertEquals("导游考试大纲", text(row, R.id.textView1));
		assertEquals("2025-05-05 09:00:00", text(row, R.id.textView2));
		scrollHeld(l, 19);
		awaitWorkers(a);
		assertEquals(20, l.getAdapter().getCount());
		await(() -> l.getAdapter().getCount() == 23);

		a.findViewById(R.id.senaLayout).performClick();
		Activity s = next(a);
		((TextView) s.findViewById(R.id.search_ed1)).setText("录音");
		s.findViewById(R.id.search_button).performClick();
		returnResult(s, a);
		settle();
		assertEquals(1, list(a).getAdapter().getCount());
		assertEquals("讲解录音", text(list(a).getChildAt(0), R.id.textView1));
	}

	@Test
	public void searchWhileTheNextPageLoadsShowsTheSearchAlone() {
		Activity a = open();
		a.findViewById(R.id.senaLayout).performClick();
		Activity s = next(a);
		((TextView) s.findViewById(R.id.search_ed1)).setText("录音");
		s.findViewById(R.id.search_button).performClick();
		// Selecting row 19 requests page 2 while the search form is still open, so the page and
		// the search result are both pending at once.
		list(a).setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		awaitWorkers(a); // page 2 is back, its message still queued, when the search result arrives
		returnResult(s, a);
		settle();
		// Only the single match remains; the late page 2 rows were not added on top of the search
		// result.
		assertEquals(1, list(a).getAdapter().getCount());
	}

	@Test
	public void downloadWithProgressThenOpenAndOpenAtOnce() throws Exception {
		// mkdir returns true only when it created the directory, and that is what tells the
		// cleanup to remove it.
		madeCard = SDCARD.mkdir();
		assertTrue("no /mnt/sdcard", SDCARD.isDirectory());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity a = open();
		tap(a, 2);
		dialogView().findViewById(R.id.textView3).performClick();
		View progress = dialogView();
		ProgressBar bar = progress.findViewById(R.id.progressBar);
		await(() -> text(list(a).getChildAt(2), R.id.isDown).equals("已下载"));
		assertEquals(32, bar.getMax());
		// The percentage must be a whole number from 1 upward followed by %, so a bar left at 0%
		// fails.
		assertTrue(text(progress, R.id.baifenbi_text).matches("[1-9][0-9]*%"));
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/guidews/files/doc.txt")),
				Files.readAllBytes(TXT.toPath()));

		dialogView().findViewById(R.id.open_button).performClick();
		Intent open = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals("text/plain", open.getType());
		// The view intent points at the local file path with the text/plain type, not at the
		// server.
		assertEquals(TXT.getPath(), open.getData().getPath());

		// downloaded: a tap opens it without asking
		tap(a, 2);
		// Compared against the first open's URI, so the tap without a dialog leads to the same
		// file.
		assertEquals(open.getData(), shadowOf(a).getNextStartedActivity().getData());
		// its row view, reused for a file not downloaded, drops the label
		assertEquals("未下载", text(list(a).getAdapter().getView(3, list(a).getChildAt(2), list(a)), R.id.isDown));
	}

	@Test
	public void noSdCardAsksForOne() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		Activity a = open();
		tap(a, 2);
		dialogView().findViewById(R.id.textView3).performClick();
		assertEquals("请安装SD卡！", toast());
		// No activity starts when the card is missing, so nothing was downloaded or opened.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void failedLoadIsShown() {
		HomeActivity home = signIn();
		// Stopping the server after sign-in but before the tile opens makes the first list load
		// fail; the wait needs both the cover gone and the alert shown.
		ws.stop();
		openTile(home, R.id.layout8);
		await(() -> !coverShowing() && "网络异常".equals(alertText()));
	}
}
