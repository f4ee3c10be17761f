package com.prirovik.reflection.base;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Base of the list adapters: rows are inflated, bound and given pictures through the activity's
 * PriroVikMain.
 */
public abstract class PmBaseAdapter extends BaseAdapter {

	private PriroVikMain freamMain;

	public PmBaseAdapter(Activity activity, PriroVikMain freamMain) {
		this.freamMain = freamMain;
	}

	public View getInFlaterView(int layout) {
		return freamMain.getInFlaterView(layout);
	}

	public void createItem(Object item, View view) {
		freamMain.createItem(item, view);
	}

	public void setImageViewPic(ImageView imageView, String url) {
		freamMain.setImageViewPic(imageView, url);
	}
}
