/*
 * Fades a loaded picture in over 500 ms only the first time its address is shown; any later load
 * of the same address, such as a list row bound again, appears at once without the fade.
 */
package com.prirovik.reflection.base;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/** Fades a picture in the first time its address is shown, and remembers the address. */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

	/**
	 * Static, so every instance shares it for the whole process; nothing here removes an address,
	 * so each address fades at most once.
	 */
	public static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap means the load gave nothing to animate, so the address is not recorded.
		if (loadedImage != null && !displayedImages.contains(imageUri)) {
			FadeInBitmapDisplayer.animate(view, 500);
			displayedImages.add(imageUri);
		}
	}
}
