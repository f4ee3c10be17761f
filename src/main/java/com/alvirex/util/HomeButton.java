/*
 * Square home-screen tile drawn by hand: a solid colour fill, a scaled icon at the top-left and a
 * white caption, styled from XML attributes read in the two-argument constructor. Its side is a
 * quarter of the display width whatever the layout asks. A press shrinks it, a release restores
 * it, and the callback given to setOnHomeClick runs only when that restore animation ends.
 */
package com.alvirex.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.alvirex.R;

/**
 * 主页面按钮效果
 * 
 */
public class HomeButton extends ImageView {
	/**
	 * With no attributes read here, the size fields stay 0 and the caption uses its default.
	 */
	public HomeButton(Context context) {
		super(context);

	}

	private int screenW;
	private int screenH;

	private int color;
	private float textsize;
	private boolean big;
	private int home;
	private String text;
	private int state = 0; // 0:初始状态 1：按下状态
	private Bitmap home_flight; // 按钮图标

	private HomeClickListener listener = null;

	/**
	 * Attributes are read by position in R.styleable.HomeButton: 0 colour, default R.color.home1;
	 * 1 text size, default 24; 2 big; 3 home; 4 caption, null if absent.
	 */
	public HomeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 读取属性
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.HomeButton);
		color = typedArray.getInt(0, getResources().getColor(R.color.home1));
		textsize = typedArray.getDimension(1, 24);
		big = typedArray.getBoolean(2, true);
		home = typedArray.getInt(3, 0);
		text = typedArray.getString(4);
		typedArray.recycle();
		System.out.println("color:" + color + " textsize:" + textsize
				+ " big:" + big + " home:" + home);

		home_flight = BitmapFactory.decodeResource(getResources(),
				R.drawable.ic_home_1);

		home_flight = BitmapUtils.zoomImage(BitmapFactory.decodeResource(
				getResources(), R.drawable.ic_home_1), 50, 50);

		// The context must be an Activity or the cast throws; a 1080-pixel-wide display gives a
		// 270 by 270 tile.
		screenW = ((Activity) context).getWindow().getWindowManager()
				.getDefaultDisplay().getWidth() / 4;
		screenH = screenW;
	}

	/**
	 * 测量控件大小
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(screenW, screenH);
	}

	/**
	 * 绘制 颜色 文字
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawColor(color);
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setTextSize(textsize);
		Matrix matrix = new Matrix();
		matrix.postTranslate(10, 10);
		// The caption baseline sits 70 pixels down, under the icon drawn at offset 10,10.
		canvas.drawText(text != null ? text : "旅行社团队", 10, 70, paint);
		canvas.drawBitmap(home_flight, matrix, paint);
	}

	/**
	 * 点击缩放动画
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Animations are rebuilt on each event; fillAfter holds the 95% scale, so the tile stays
		// shrunk until a later event restores it.
		Animation anim_suofang = new ScaleAnimation(1f, 0.95f, 1f, 0.95f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		Animation anim_huanyuan = new ScaleAnimation(0.95f, 1f, 0.95f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim_suofang.setDuration(200);
		anim_suofang.setFillAfter(true);
		anim_huanyuan.setDuration(200);
		anim_huanyuan.setFillAfter(true);
		Animation anim_qingqiu = new ScaleAnimation(0.95f, 1f, 0.95f, 1f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		anim_qingqiu.setDuration(200);
		anim_qingqiu.setFillAfter(true);
		// Only the release animation has this listener, so onclick fires 200 ms after ACTION_UP,
		// while move and cancel restore the size without a click.
		anim_huanyuan.setAnimationListener(new Animation.AnimationListener() {
			// 动画监听器
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (listener != null) {
					listener.onclick();
				}
			}
		});
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			this.startAnimation(anim_suofang);
			state = 1;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
			this.startAnimation(anim_huanyuan);
			state = 0;
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			this.startAnimation(anim_qingqiu);
			state = 0;
			invalidate();
			break;
		case MotionEvent.ACTION_CANCEL:
			this.startAnimation(anim_qingqiu);
			state = 0;
			invalidate();
			break;
		}
		// Returning true consumes the down event, so the rest of the gesture keeps coming to this
		// view.
		return true;
	}

	/**
	 * 元素点击监听器
	 * 
	 * @param listener
	 */
	public void setOnHomeClick(HomeClickListener listener) {
		this.listener = listener;
	}
}
