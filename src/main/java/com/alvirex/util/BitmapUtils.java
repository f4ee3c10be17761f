/*
 * Resizes a bitmap to a target pixel size by building a scale matrix and copying the source
 * through it with filtering.
 */
package com.alvirex.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {

	//缩放图片到指定宽高(像素)
	public static Bitmap zoomImage(Bitmap bgimage, double newWidth, double newHeight) {
		float width = bgimage.getWidth();
		float height = bgimage.getHeight();
		Matrix matrix = new Matrix();
		// For example, a 200 by 100 source asked to become 100 by 100 gets scales of 0.5 and 1.0.
		matrix.postScale((float) newWidth / width, (float) newHeight / height);
		return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
	}
}
