/*
 * Fixed-size dialog for PMBaseAction screens: the constructor sets the view returned by the
 * activity's getInFlaterView(layout) as content, then sizes the window from density-independent
 * width and height scaled by screen density, centred. Touches outside do not close it; the first
 * back-key event does, through onKey. getView hands back that view so callers can reach its
 * children.
 */
package com.alvirex.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class GovDialog extends Dialog implements DialogInterface.OnKeyListener{
	PMBaseAction activity;
	View m_view;

	public GovDialog(PMBaseAction context,int width,int height,int layout,int theme) {
		super(context, theme);
		this.activity=context;
		m_view=context.getInFlaterView(layout);
			setContentView(m_view);
			setCanceledOnTouchOutside(false);
			setOnKeyListener(this);
		Window window = this.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		float densityDpi= getDensity(context);
		// Example: width 300 at density 2.0 gives 600 pixels; the int cast drops any fraction.
		params.width = (int) (width*densityDpi);
		params.height = (int)(height*densityDpi);
		params.gravity = Gravity.CENTER;
		window.setAttributes(params);
	}
	
	private float getDensity(Context context)
	{
		Resources resources = context.getResources();
		   DisplayMetrics dm = resources.getDisplayMetrics();
		float densityDpi = dm.density;
		return densityDpi;
	}
	
	public View getView(){
		
		return m_view;
		
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
			dialog.dismiss();
			return true;
		}
		return false;
	}
	
}
