/*
 * Drives the travel-notes screen from tile layout5 through its row menu: viewing, editing,
 * deleting, submitting and review opinions, together with paging, search, a new note with a
 * gallery photo, and failure handling. Each test starts from notes, which signs in and waits for
 * the first page. menu taps a row and then a menu item, idles the main looper and returns the next
 * started activity, or null when none started. rows renders every adapter position as
 * title|time|status. pick answers the gallery request through a registered media provider that
 * returns one file path, or none when the width is 0.
 */
package com.alvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvirex.travel.activity.TravelActivity;
import com.prirovik.reflection.util.ConstantList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import guidews.GuideWs;

/** Travel notes (tile 5): list, search, view, new, edit, delete, submit, review opinions. */
public class TravelNotesTest extends AppCase {

	@Test
	public void listPagesAndRowOpensView() {
		TravelActivity notes = notes();
		ListView list = notes.findViewById(R.id.travel_listView);
		List<String> rows = rows(list);
		// The first page holds 20 notes, and the first four show four different status texts.
		assertEquals(20, rows.size());
		assertEquals("[故宫游记|2025-06-05 20:00:00|未提交, 长城游记|2025-06-04 20:00:00|待审核, "
				+ "颐和园游记|2025-06-03 20:00:00|审核通过, 天坛游记|2025-06-02 20:00:00|审核未通过]",
				rows.subList(0, 4).toString());
		// Reaching the end loads 4 more notes, 24 in all, so index 23 is the last of the second
		// page.
		scrollToEnd(list, 24);
		assertEquals("西湖随笔01|2025-03-01 20:00:00|审核通过", rows(list).get(23));
		// Row 3 opened through the view item shows its title, time, status and content on one
		// screen.
		Activity view = menu(notes, 3, R.id.travel_list_alert_view_item1);
		assertEquals("天坛游记|2025-06-02 20:00:00|审核未通过|祈年殿建筑精美。", text(view, R.id.travel_titleText) + "|"
				+ text(view, R.id.travel_timeText) + "|" + text(view, R.id.travel_travelStsText) + "|"
				+ text(view, R.id.travel_contentText));
	}

	@Test
	public void searchKeepsItsStatusWhilePagingReopeningAndUntilReset() {
		TravelActivity notes = notes();
		ListView list = notes.findViewById(R.id.travel_listView);
		Activity search = openSearch(notes);
		search.findViewById(R.id.travel_search_Sts).performClick();
		// item3 of the status dialog is the approved status, the one row 2 of the unfiltered list
		// carries.
		dialogView().findViewById(R.id.travel_search_alert_view_item3).performClick();
		search(search, notes);
		assertEquals("颐和园游记|2025-06-03 20:00:00|审核通过", rows(list).get(0));
		// the next page is of the same search: one more approved note
		scrollToEnd(list, 21);
		assertTrue(rows(list).stream().allMatch(r -> r.endsWith("|审核通过")));
		// reopened, the search shows the status in force and returns it
		search = openSearch(notes);
		assertEquals("审核通过", text(search, R.id.travel_search_Sts));
		search(search, notes);
		assertEquals("颐和园游记|2025-06-03 20:00:00|审核通过", rows(list).get(0));
		// reset clears the status; a title narrows the list
		search = openSearch(notes);
		search.findViewById(R.id.reset).performClick();
		assertEquals("", text(search, R.id.travel_search_Sts));
		((TextView) search.findViewById(R.id.travel_search_title)).setText("长城");
		search(search, notes);
		assertEquals("[长城游记|2025-06-04 20:00:00|待审核]", rows(list).toString());
	}

	@Test
	public void newNoteWithGalleryPhotoIsSavedAndListed() throws Exception {
		TravelActivity notes = notes();
		notes.findViewById(R.id.newTravelButton).performClick();
		Activity form = next(notes);
		((TextView) form.findViewById(R.id.travel_new_title_Text)).setText("黄山游记");
		((TextView) form.findViewById(R.id.travel_new_content_Text)).setText("云海壮观。");
		// A 48×32 photo is picked; its width later identifies it on the edit screen after the
		// round trip through the server.
		pick(form, R.id.travel_new_select_layout, 48, 32);
		assertEquals("已选择", text(form, R.id.travel_select_pic_text));
		assertNotNull(((ImageView) form.findViewById(R.id.travel_new_iamgeview)).getDrawable());
		form.findViewById(R.id.saveButton).performClick();
		assertEquals("保存成功", awaitAlert());
		// The saved form is handed back to the list, which must reload with the new note first and
		// not yet submitted.
		returnResult(form, notes);
		ListView list = notes.findViewById(R.id.travel_listView);
		await(() -> rows(list).get(0).startsWith("黄山游记|"));
		assertTrue(rows(list).get(0).endsWith("|未提交"));
		// the listed note carries the uploaded photo, which its edit screen shows
		Activity edit = menu(notes, 0, R.id.travel_list_alert_view_item3);
		assertEquals(48, awaitPicture(edit).getWidth());
	}

	@Test
	public void editIsFilledShowsThePictureAndSavesTextAndNewPhoto() throws Exception {
		TravelActivity notes = notes();
		Activity edit = menu(notes, 0, R.id.travel_list_alert_view_item3);
		assertEquals("故宫游记", text(edit, R.id.travel_edit_title_Text));
		assertEquals("故宫的红墙黄瓦令人难忘。", text(edit, R.id.travel_edit_content_Text));
		assertEquals("已选择", text(edit, R.id.travel_edit_select_pic_text));
		// Note 0 starts with an 8-pixel-wide picture, so the 40-wide pick below can be told apart
		// from it after saving.
		assertEquals(8, awaitPicture(edit).getWidth());
		((TextView) edit.findViewById(R.id.travel_edit_title_Text)).setText("故宫新记");
		((TextView) edit.findViewById(R.id.travel_edit_content_Text)).setText("雪后的故宫。");
		pick(edit, R.id.travel_edit_select_layout, 40, 24);
		edit.findViewById(R.id.travel_edit_saveButton).performClick();
		assertEquals("保存成功", awaitAlert());
		returnResult(edit, notes);
		ListView list = notes.findViewById(R.id.travel_listView);
		await(() -> rows(list).get(0).startsWith("故宫新记|"));
		Activity view = menu(notes, 0, R.id.travel_list_alert_view_item1);
		assertEquals("雪后的故宫。", text(view, R.id.travel_contentText));
		assertEquals(40, awaitPicture(menu(notes, 0, R.id.travel_list_alert_view_item3)).getWidth());
	}

	@Test
	public void emptyTitleContentOrPhotoIsRefused() {
		TravelActivity notes = notes();
		notes.findViewById(R.id.newTravelButton).performClick();
		Activity form = next(notes);
		// Title is checked first, then content, then photo, and each save reports only the first
		// one missing, so the fields are filled one at a time to reach the next message.
		form.findViewById(R.id.saveButton).performClick();
		assertEquals("标题不能为空", toast());
		((TextView) form.findViewById(R.id.travel_new_title_Text)).setText("黄山游记");
		form.findViewById(R.id.saveButton).performClick();
		assertEquals("内容不能为空", toast());
		((TextView) form.findViewById(R.id.travel_new_content_Text)).setText("云海。");
		form.findViewById(R.id.saveButton).performClick();
		assertEquals("请选择照片", toast());
		// On the edit form of an existing note, content of a single space is refused like empty
		// content; clearing the title then gives the title message, since title is checked first.
		Activity edit = menu(notes, 0, R.id.travel_list_alert_view_item3);
		((TextView) edit.findViewById(R.id.travel_edit_content_Text)).setText(" ");
		edit.findViewById(R.id.travel_edit_saveButton).performClick();
		assertEquals("内容不能为空", toast());
		((TextView) edit.findViewById(R.id.travel_edit_title_Text)).setText("");
		edit.findViewById(R.id.travel_edit_saveButton).performClick();
		assertEquals("标题不能为空", toast());
		// A refused save leaves both forms open.
		assertTrue(!form.isFinishing() && !edit.isFinishing());
	}

	@Test
	public void deleteAsksAndCancelKeepsTheNote() {
		TravelActivity notes = notes();
		ListView list = notes.findViewById(R.id.travel_listView);
		menu(notes, 0, R.id.travel_list_alert_view_item4);
		// Cancel only closes the dialog, and the first row is still the same note.
		dialogView().findViewById(R.id.travel_cancelButton).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(rows(list).get(0).startsWith("故宫游记|"));
		menu(notes, 0, R.id.travel_list_alert_view_item4);
		dialogView().findViewById(R.id.travel_sureButton).performClick();
		// The stream check makes sure the note was removed and not just moved further down.
		await(() -> !rows(list).get(0).startsWith("故宫游记|"));
		assertTrue(rows(list).stream().noneMatch(r -> r.startsWith("故宫游记|")));
	}

	@Test
	public void submitOnceThenRefused() {
		TravelActivity notes = notes();
		ListView list = notes.findViewById(R.id.travel_listView);
		menu(notes, 0, R.id.travel_list_alert_view_item5);
		// Submitting note 0 shows the success toast and changes its row status; a second submit of
		// the same note is refused with its own toast.
		await(() -> "提交成功".equals(toast()) && rows(list).get(0).endsWith("|待审核"));
		assertEquals("故宫游记|2025-06-05 20:00:00|待审核", rows(list).get(0));
		menu(notes, 0, R.id.travel_list_alert_view_item5);
		await(() -> "此游记已提交，不能重复提交".equals(toast()));
	}

	@Test
	public void opinionsListEachWithItsTime() {
		// Row 3's opinions are listed with the 10:00 entry before the 09:00 one.
		Activity opinions = menu(notes(), 3, R.id.travel_list_alert_view_item2);
		settle();
		ListView list = opinions.findViewById(R.id.travel_modify_listView);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			rows.add(text(v, R.id.modify_userText) + "|" + text(v, R.id.modify_timeText));
		}
		assertEquals("[请补充行程细节。|2025-06-03 10:00:00, 图片不清晰，请修改。|2025-06-03 09:00:00]", rows.toString());
	}

	/**
	 * A next page is added on the UI thread; a refused submit, and a delete, a reload and the
	 * opinions without a connection, are shown and close the cover.
	 */
	@Test
	public void failuresAreShownAndPagesComeOnTheUiThread() {
		TravelActivity notes = notes();
		ListView list = notes.findViewById(R.id.travel_listView);
		scrollHeld(list, 19);
		awaitWorkers(notes);
		assertEquals(20, list.getAdapter().getCount());
		// The count stays 20 after the workers finish and only then reaches 24, showing the page
		// is added on the main thread.
		await(() -> list.getAdapter().getCount() == 24);
		// The real password is kept and restored, so the later failures with the server stopped
		// come from the connection and not from the account.
		String pswd = ConstantList.pswd;
		ConstantList.pswd = "wrong";
		menu(notes, 0, R.id.travel_list_alert_view_item5);
		assertEquals("服务账号或密码错误", awaitAlert());
		settle();
		// settle lets queued work finish, so a success toast arriving late would fail this check.
		assertFalse("提交成功".equals(toast()));
		ConstantList.pswd = pswd;
		ws.stop();
		menu(notes, 0, R.id.travel_list_alert_view_item4);
		dialogView().findViewById(R.id.travel_sureButton).performClick();
		await(() -> "网络异常".equals(alertText()));
		search(openSearch(notes), notes);
		// A search without a connection keeps the 24 rows already listed.
		assertEquals(24, rows(list).size());
		menu(notes, 3, R.id.travel_list_alert_view_item2);
		settle();
		// Opinions without a connection report through a toast rather than an alert.
		assertEquals("数据连接异常", toast());
	}

	/** A note that comes without its status is listed and viewed with none. */
	@Test
	public void aNoteWithoutAStatusIsListedAndViewed() throws Exception {
		ws.stop();
		File seed = File.createTempFile("seed", ".txt");
		// The copied seed names the notes' column status instead of travelSts, so the notes arrive
		// without the field the app reads for their status.
		Files.writeString(seed.toPath(), Files.readString(Paths.get(GuideWs.SEED))
				.replace("|content|travelSts|creTime", "|content|status|creTime"));
		ws = GuideWs.start(0, seed.getPath());
		// ConstantList.url is pointed at the restarted server before notes signs in.
		ConstantList.url = ws.url();
		TravelActivity notes = notes();
		// The status is empty both in the list row and on the view screen.
		assertEquals("故宫游记|2025-06-05 20:00:00|", rows(notes.findViewById(R.id.travel_listView)).get(0));
		assertEquals("", text(menu(notes, 0, R.id.travel_list_alert_view_item1), R.id.travel_travelStsText));
	}

	/** A pick whose picture the gallery no longer finds leaves the note's picture as it was. */
	@Test
	public void aPickThatFindsNoPictureKeepsThePicture() throws Exception {
		Activity edit = menu(notes(), 0, R.id.travel_list_alert_view_item3);
		assertEquals(8, awaitPicture(edit).getWidth());
		// Width 0 writes no file and the provider answers with no rows, so the picture must stay
		// the 8-pixel one.
		pick(edit, R.id.travel_edit_select_layout, 0, 0);
		assertEquals(8, awaitPicture(edit).getWidth());
	}

	private TravelActivity notes() {
		TravelActivity notes = openTile(signIn(), R.id.layout5);
		settle();
		return notes;
	}

	/** Taps a row and an item of its menu; returns the screen that item opens, if any. */
	private static Activity menu(TravelActivity notes, int row, int item) {
		ListView list = notes.findViewById(R.id.travel_listView);
		// getView with null builds the row fresh; the position also serves as the item id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		dialogView().findViewById(item).performClick();
		// Idling runs the work the menu click posted, so a started activity can be seen.
		shadowOf(Looper.getMainLooper()).idle();
		// peek rather than get leaves the intent for next to take; items that open no screen make
		// menu return null.
		Intent started = shadowOf(notes).peekNextStartedActivity();
		return started == null ? null : next(notes);
	}

	private static Activity openSearch(TravelActivity notes) {
		notes.findViewById(R.id.senaLayout).performClick();
		return next(notes);
	}

	private static void search(Activity search, TravelActivity notes) {
		search.findViewById(R.id.travel_searchButton).performClick();
		returnResult(search, notes);
		settle();
	}

	private static void scrollToEnd(ListView list, int count) {
		// Selecting the last row triggers the next page; count is the total expected once it is
		// added, and the loading toast must have been shown.
		list.setSelection(list.getCount() - 1);
		await(() -> list.getAdapter().getCount() == count);
		assertEquals("正在加载..", toast());
	}

	/**
	 * Answers the gallery pick that the view starts with a new w×h photo file; with w 0 the
	 * gallery finds no row for the picked item.
	 */
	private static void pick(Activity screen, int select, int w, int h) throws Exception {
		// The width is part of the file name, so picks of different sizes do not overwrite each
		// other.
		File file = new File(screen.getExternalCacheDir(), "photo" + w + ".png");
		if (w > 0) {
			Bitmap photo = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			photo.eraseColor(Color.BLUE);
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			photo.compress(Bitmap.CompressFormat.PNG, 100, png);
			Files.write(file.toPath(), png.toByteArray());
		}
		// Registered under the media authority so that the app's query for the picked image hits
		// this provider; each row holds one value, so MatrixCursor accepts it only when the query
		// asks for exactly one column.
		ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
			public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
				MatrixCursor rows = new MatrixCursor(columns);
				if (w > 0) {
					rows.addRow(new Object[] { file.getPath() });
				}
				return rows;
			}
			public boolean onCreate() { return true; }
			public String getType(Uri uri) { return null; }
			public Uri insert(Uri uri, ContentValues values) { return null; }
			public int delete(Uri uri, String where, String[] args) { return 0; }
			public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
		});
		screen.findViewById(select).performClick();
		// The select area must start a pick for result with ACTION_PICK on the external images
		// table.
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		// The result names item 7 of that table; which file it resolves to depends only on the
		// provider registered above.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(pick.getData(), "7")));
	}

	private static Bitmap awaitPicture(Activity edit) {
		ImageView image = edit.findViewById(R.id.travel_edit_iamgeview);
		// The picture may arrive after the screen opens, so the wait lasts until a BitmapDrawable
		// has been set.
		await(() -> image.getDrawable() instanceof BitmapDrawable);
		return ((BitmapDrawable) image.getDrawable()).getBitmap();
	}

	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		// The null check lets rows return an empty list while the list has no adapter yet.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View v = list.getAdapter().getView(i, null, list);
			rows.add(text(v, R.id.travel_titleText) + "|" + text(v, R.id.travel_timeText) + "|"
					+ text(v, R.id.travel_stateText));
		}
		return rows;
	}
}
