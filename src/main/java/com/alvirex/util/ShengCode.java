package com.alvirex.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;

import com.alvirex.login.vo.Guide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prirovik.reflection.util.ConstantList;

import java.io.ByteArrayOutputStream;
import java.util.Hashtable;
import java.util.Map;

/**
 * 生成码: the signed-in guide's QR code, whose text is what the code screen shows
 * ("导游姓名：" + name + "\nIC卡号：" + icNo). Kept as a PNG in Base64 in the GuideCode table
 * and made again when the guide's text has changed.
 */
public class ShengCode {
	static final int SIZE = 400;
	Context context;

	public ShengCode(Context context) {
		this.context = context;
	}

	/**
	 * @return a new bitmap on each call (the caller recycles it), null if none could be made
	 */
	public Bitmap isMyCode() {
		Guide guide = ConstantList.user.getGuide();
		String codeStr = "导游姓名：" + guide.getName() + "\nIC卡号：" + guide.getIcNo();
		SQLiteHelper helper = new SQLiteHelper(context, null, null, 1);
		SQLiteDatabase db = helper.getWritableDatabase();
		Bitmap bitmap = null;
		try {
			Map<String, Object> code = helper.IsGuideCode(guide.getGuideId(), db);
			if (code != null && codeStr.equals(code.get("codeStr"))) {
				byte[] png = Base64.decode((String) code.get("codeBase"), Base64.DEFAULT);
				bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
			}
			if (bitmap == null) {
				bitmap = createCode(codeStr);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				CodeVo vo = new CodeVo();
				vo.setGuideId(guide.getGuideId());
				vo.setCodeStr(codeStr);
				vo.setCodeBase(Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
				if (code != null) {
					helper.deleteGuideCode(db);
				}
				helper.addGuideCode(vo, db);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.close();
		}
		return bitmap;
	}

	Bitmap createCode(String codeStr) throws WriterException {
		Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		BitMatrix matrix = new QRCodeWriter().encode(codeStr, BarcodeFormat.QR_CODE, SIZE, SIZE,
				hints);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}
}
