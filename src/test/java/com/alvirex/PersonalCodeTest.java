/*
 * Checks the personal-code screens of tiles 10 and 11: the name and IC number lines and the QR
 * code image, which is decoded back to text with ZXing. G1 and G2 are each guide's expected code
 * text, the two lines joined by a newline. The second test shows that the picture comes from the
 * signed-in guide's row in the GuideCode table: once g1's codeBase is overwritten with g2's, g1's
 * screen shows g2's text.
 */
package com.alvirex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.alvirex.util.SQLiteHelper;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Tiles 10 and 11: the guide's name, IC number and QR code. */
public class PersonalCodeTest extends AppCase {
	static final String G1 = "导游姓名：张伟\nIC卡号：IC100001";
	static final String G2 = "导游姓名：李娜\nIC卡号：IC100002";

	/** The text of the QR code the screen shows. */
	static String shownCode(Activity a) throws Exception {
		Bitmap b = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.code_image)).getDrawable())
				.getBitmap();
		// The pixels are copied row by row with a stride of w, in the ARGB form RGBLuminanceSource
		// reads; decode throws if it finds no code, which fails the test.
		int w = b.getWidth(), h = b.getHeight();
		int[] px = new int[w * h];
		b.getPixels(px, 0, w, 0, 0, w, h);
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(w, h, px)))).getText();
	}

	@Test
	public void showsNameIcNumberAndTheirCode() throws Exception {
		Activity a = openTile(signIn(), R.id.layout10);
		assertEquals("导游姓名：张伟", text(a, R.id.guide_Name));
		assertEquals("IC卡号：IC100001", text(a, R.id.guide_icNo));
		assertEquals(G1, shownCode(a));
	}

	@Test
	public void codeIsKeptPerGuideAndTakenFromTheTable() throws Exception {
		// Opening both screens stores a row for g1 and for g2, and g2's row has to exist for the
		// subquery in the update.
		openTile(signIn(), R.id.layout10);
		assertEquals(G2, shownCode(openTile(signIn("guide2", "pass2"), R.id.layout11)));
		// The update matches g1's row only where codeStr equals G1, so it changes nothing unless
		// the row was stored under g1's own text.
		SQLiteDatabase db = new SQLiteHelper(RuntimeEnvironment.getApplication(), null, null, 1)
				.getWritableDatabase();
		// g1's row now holds g2's picture: the screen shows what the table holds
		db.execSQL("update GuideCode set codeBase=(select codeBase from GuideCode where guideId='g2')"
				+ " where guideId='g1' and codeStr=?", new Object[] { G1 });
		db.close();
		assertEquals(G2, shownCode(openTile(signIn(), R.id.layout10)));
	}
}
