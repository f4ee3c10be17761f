package com.alvirex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

/** Scaled-down pictures from the gallery, for preview and for sending. */
public class PictureUtil {

	//图片的最大宽高
	private static final int MAX_WIDTH = 480;
	private static final int MAX_HEIGHT = 800;

	/** A new bitmap of the file, sampled down by powers of two towards 480x800; null if it cannot be read. */
	public static Bitmap getBigBitmap(String filePath) {
		if (filePath == null || !new File(filePath).isFile()) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);
		int inSampleSize = 1;
		while (options.outWidth / (inSampleSize * 2) >= MAX_WIDTH
				|| options.outHeight / (inSampleSize * 2) >= MAX_HEIGHT) {
			inSampleSize *= 2;
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/** The scaled-down picture as JPEG in Base64 (one line); "" when the file cannot be read. */
	public static String bitmapToString(String filePath) {
		Bitmap bitmap = getBigBitmap(filePath);
		if (bitmap == null) {
			return "";
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
		bitmap.recycle();
		return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
	}
}
