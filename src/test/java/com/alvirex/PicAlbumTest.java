/*
 * Drives the photo album of tile 6 against ws, reusing row, search and toEnd from
 * NoticeAdviceTest. shown waits until the image loader has put a bitmap in a view; menu opens a
 * row's dialog and taps view or delete; pick writes a photo into the MediaStore and answers the
 * form's ACTION_PICK with its uri. The tests cover paging, search and reset, the full-size view,
 * an upload round trip, a picked row whose file is missing, delete with cancel, and failures with
 * the server stopped.
 */
package com.alvirex;

import static com.alvirex.NoticeAdviceTest.row;
import static com.alvirex.NoticeAdviceTest.search;
import static com.alvirex.NoticeAdviceTest.toEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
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

import com.alvirex.home.activity.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The photo album (tile 6): browse, search, full size, upload from the gallery, delete. */
public class PicAlbumTest extends AppCase {

	/** The picture an image view shows once the image loader has put it there. */
	static Bitmap shown(View root, int id) {
		ImageView iv = root.findViewById(id);
		// Images load in the background, so the view's drawable is polled until it is a bitmap.
		await(() -> iv.getDrawable() instanceof BitmapDrawable);
		return ((BitmapDrawable) iv.getDrawable()).getBitmap();
	}

	static ListView album(HomeActivity home) {
		Activity album = openTile(home, R.id.layout6);
		settle();
		return album.findViewById(R.id.listView);
	}

	/** Opens the row's menu and taps one of its items (1 view, 2 delete). */
	static void menu(ListView lv, int position, int item) {
		lv.performItemClick(null, position, position);
		dialogView().findViewById(item == 1 ? R.id.alert_view_item1 : R.id.alert_view_item2).performClick();
	}

	/**
	 * Saves a photo into the gallery (MediaStore; null: a row whose file is gone), taps "choose a
	 * photo" and picks it there.
	 */
	static void pick(Activity form, byte[] photo) throws IOException {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		ContentResolver gallery = form.getContentResolver();
		// The insert creates only the gallery row; the query reads its DATA column to find the
		// file path the gallery assigned, and mkdirs makes sure the directory exists before the
		// write.
		Uri uri = gallery.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (Cursor row = gallery.query(uri, null, null, null, null)) { // where the gallery keeps it
			row.moveToFirst();
			File file = new File(row.getString(row.getColumnIndex(MediaStore.Images.Media.DATA)));
			file.getParentFile().mkdirs();
			// With a null photo the file is never written, so the row points at nothing.
			if (photo != null) {
				Files.write(file.toPath(), photo);
			}
		}
		form.findViewById(R.id.add_pic_layout2).performClick();
		// The form must ask for a pick from the external images collection; the test then answers
		// RESULT_OK with the inserted uri, as if the user had chosen it.
		Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, intent.getData());
		shadowOf(form).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(uri));
	}

	@Test
	public void albumPagesSearchesAndShowsFullSize() {
		ListView lv = album(signIn());
		Activity album = (Activity) lv.getContext();
		assertEquals(20, lv.getCount());
		assertEquals("团队合影", row(lv, 0, R.id.textView1));
		assertEquals("2025-06-01 12:00:00", row(lv, 0, R.id.textView2));
		// The 8-pixel width matches the picture the server returns for this row.
		assertEquals(8, shown(lv.getChildAt(0), R.id.imageView1).getWidth()); // pic.png from the stand-in
		toEnd(lv);
		// The second page adds 3 photos (20 + 3 = 23).
		await(() -> lv.getCount() == 23);
		assertEquals("风景01", row(lv, 22, R.id.textView1));

		search(album, R.id.search_ed1, R.id.search_button, "合影");
		assertEquals(1, lv.getCount());
		search(album, R.id.search_ed1, R.id.search_button, "没有这个");
		// A search with no match empties the album and shows an alert.
		assertEquals("没有相关数据", alertText());
		assertEquals(0, lv.getCount());
		album.findViewById(R.id.senaLayout).performClick();
		Activity s = next(album);
		assertEquals("没有这个", text(s, R.id.search_ed1));
		s.findViewById(R.id.reset).performClick();
		assertEquals("", text(s, R.id.search_ed1));
		s.findViewById(R.id.search_button).performClick();
		returnResult(s, album);
		settle();
		assertEquals(20, lv.getCount());

		menu(lv, 1, 1);
		View big = dialogView();
		// Row 1's full-size picture is 8 pixels high, and a tap on it dismisses the dialog.
		assertEquals(8, shown(big, R.id.big_image).getHeight()); // 风景22: pic.jpg
		big.findViewById(R.id.big_image).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void uploadedPhotoComesBackInTheAlbum() throws IOException {
		ListView lv = album(signIn());
		Activity album = (Activity) lv.getContext();
		album.findViewById(R.id.add_button).performClick();
		Activity form = next(album);
		((TextView) form.findViewById(R.id.editText1)).setText("新合影");
		// A 30 by 20 solid red PNG gives sizes and a colour that can be checked after the round
		// trip.
		Bitmap red = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		red.compress(Bitmap.CompressFormat.PNG, 100, png);
		pick(form, png.toByteArray());
		assertEquals("已选择", text(form, R.id.sts_text));
		// The preview and its full-size dialog show the picked photo at its own size.
		assertEquals(30, shown(form.getWindow().getDecorView(), R.id.bitMapView).getWidth());
		form.findViewById(R.id.bitMapView).performClick(); // the preview opens full size
		assertEquals(20, shown(dialogView(), R.id.big_image).getHeight());

		form.findViewById(R.id.add_button).performClick();
		await(form::isFinishing);
		assertEquals("保存成功", alertText());
		returnResult(form, album);
		// The album reloads its first page of 20, and the new upload is first.
		await(() -> lv.getCount() == 20 && "新合影".equals(row(lv, 0, R.id.textView1)));
		shadowOf(Looper.getMainLooper()).idle(); // lays the new rows out
		Bitmap back = shown(lv.getChildAt(0), R.id.imageView1);
		assertEquals(30, back.getWidth());
		assertEquals(20, back.getHeight());
		// The centre pixel (15, 10) of the picture the server sends back must still be mostly red.
		assertTrue(Color.red(back.getPixel(15, 10)) > 200 && Color.green(back.getPixel(15, 10)) < 60);
	}

	@Test
	public void uploadWithoutAPictureIsRefused() throws IOException {
		ListView lv = album(signIn());
		Activity album = (Activity) lv.getContext();
		album.findViewById(R.id.add_button).performClick();
		Activity form = next(album);
		((TextView) form.findViewById(R.id.editText1)).setText("丢失的照片");
		pick(form, null);
		// With the file missing, the form does not mark a photo as chosen, the preview is
		// disabled, and the save is refused with an alert while the form stays open.
		assertFalse("已选择".equals(text(form, R.id.sts_text)));
		assertFalse(form.findViewById(R.id.bitMapView).isEnabled());
		form.findViewById(R.id.add_button).performClick();
		assertEquals("图片名称和图片不能为空", awaitAlert());
		assertFalse(form.isFinishing());
	}

	@Test
	public void deleteAsksFirstAndCancelKeepsThePhoto() {
		ListView lv = album(signIn());
		menu(lv, 0, 2);
		// textView4 cancels the delete and the photo stays; textView3 confirms it.
		dialogView().findViewById(R.id.textView4).performClick();
		assertEquals("团队合影", row(lv, 0, R.id.textView1));
		menu(lv, 0, 2);
		dialogView().findViewById(R.id.textView3).performClick();
		assertEquals("删除成功！", awaitAlert());
		// After the delete the next photo moves to the top, and the list is filled back to 20.
		await(() -> "风景22".equals(row(lv, 0, R.id.textView1)));
		assertEquals(20, lv.getCount());
	}

	/**
	 * A next page joins the list on the UI thread, and is dropped when a search reloads the list
	 * meanwhile; without a connection a search, a delete and an upload close the cover and say so.
	 */
	@Test
	public void albumPagesOnTheUiThreadAndShowsFailures() {
		ListView lv = album(signIn());
		Activity album = (Activity) lv.getContext();
		album.findViewById(R.id.senaLayout).performClick();
		Activity s = next(album);
		((TextView) s.findViewById(R.id.search_ed1)).setText("合影");
		scrollHeld(lv, 19);
		// Page 2 is fetched while its message is still queued; the search result that follows
		// replaces the list, and the stale page is dropped rather than added to the single match.
		awaitWorkers(album); // page 2 is back, its message still queued, when the search result arrives
		assertEquals(20, lv.getAdapter().getCount());
		s.findViewById(R.id.search_button).performClick();
		returnResult(s, album);
		settle();
		assertEquals(1, lv.getCount());

		ws.stop();
		search(album, R.id.search_ed1, R.id.search_button, "风景");
		assertEquals("网络异常", alertText());
		// With the server stopped, a failed search keeps the one matching row.
		assertEquals(1, lv.getCount());
		menu(lv, 0, 2);
		dialogView().findViewById(R.id.textView3).performClick();
		settle();
		assertEquals("网络异常", alertText());
		album.findViewById(R.id.add_button).performClick();
		Activity form = next(album);
		((TextView) form.findViewById(R.id.editText1)).setText("新合影");
		form.findViewById(R.id.add_button).performClick();
		settle();
		// With no connection, the upload form stays open and shows the network alert.
		assertFalse(form.isFinishing());
		assertEquals("网络异常", alertText());
	}
}
