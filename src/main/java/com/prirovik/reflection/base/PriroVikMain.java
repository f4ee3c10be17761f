package com.prirovik.reflection.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirovik.reflection.notes.HeightEqualWidth;
import com.prirovik.reflection.notes.HeightEqualWidthAccuracy;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.HeightProportionAccuracy;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.notes.WidthProportion;
import com.prirovik.reflection.notes.WidthProportionAccuracy;

import java.lang.reflect.Field;

/**
 * Per-activity engine: screen metric, parentless inflation, annotation binding and remote
 * pictures. Activities and adapters share the one an activity creates in init.
 */
public class PriroVikMain {

	private static final DisplayImageOptions options = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565).build();

	private static final AnimateFirstDisplayListener animateFirstListener = new AnimateFirstDisplayListener();

	private Activity activity;

	/** Screen size; every proportion annotation is measured against it. */
	public DisplayMetrics metric = new DisplayMetrics();

	public PriroVikMain(Activity activity) {
		this.activity = activity;
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
	}

	//取得没有父布局的新视图
	public View getInFlaterView(int layout) {
		return LayoutInflater.from(activity).inflate(layout, null);
	}

	/**
	 * Fills the item's own @PmComment fields from view (by the annotation's id, and only with a
	 * view of the field's type), sizes them by their proportion annotations and creates each
	 * empty @NewObject field with its public no-arg constructor. A field that fails stays as it
	 * was, and the other fields go on.
	 */
	public void createItem(Object item, View view) {
		for (Field field : item.getClass().getDeclaredFields()) {
			PmComment comment = field.getAnnotation(PmComment.class);
			NewObject newObject = field.getAnnotation(NewObject.class);
			if (comment == null && newObject == null) {
				continue;
			}
			try {
				field.setAccessible(true);
				if (comment != null) {
					View v = view.findViewById(comment.value());
					if (field.getType().isInstance(v)) {
						field.set(item, v);
						setSize(field, v);
					}
				} else if (field.get(item) == null) {
					field.set(item, field.getType().getConstructor().newInstance());
				}
			} catch (Exception e) {
				// No public no-arg constructor (or no access): the field stays null.
			}
		}
	}

	//按屏幕比例设置宽高: 大小 = 屏幕宽(高) / (比例 * 精度)
	private void setSize(Field field, View v) {
		HeightProportion height = field.getAnnotation(HeightProportion.class);
		WidthProportion width = field.getAnnotation(WidthProportion.class);
		HeightEqualWidth equal = field.getAnnotation(HeightEqualWidth.class);
		if (height == null && width == null && equal == null) {
			return;
		}
		ViewGroup.LayoutParams params = v.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		if (height != null) {
			HeightProportionAccuracy a = field.getAnnotation(HeightProportionAccuracy.class);
			params.height = (int) (metric.heightPixels / (height.value() * (a == null ? 1 : a.value())));
		}
		if (width != null) {
			WidthProportionAccuracy a = field.getAnnotation(WidthProportionAccuracy.class);
			params.width = (int) (metric.widthPixels / (width.value() * (a == null ? 1 : a.value())));
		}
		if (equal != null) {
			HeightEqualWidthAccuracy a = field.getAnnotation(HeightEqualWidthAccuracy.class);
			params.width = params.height = (int) (metric.widthPixels / (equal.value() * (a == null ? 1 : a.value())));
		}
		v.setLayoutParams(params);
	}

	/** Loads url into the view in the background; the newest request for a view wins. */
	public void setImageViewPic(ImageView imageView, String url) {
		ImageLoader.getInstance().displayImage(url, imageView, options, animateFirstListener);
	}
}
