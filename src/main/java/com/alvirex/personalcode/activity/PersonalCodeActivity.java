/*
 * Shows the logged-in guide's personal code image with the guide's name and IC card number.
 * onCreate sets the layout and calls init(this, 0) before touching the annotated views, then
 * builds the image through ShengCode; onDestroy recycles that bitmap.
 */
package com.alvirex.personalcode.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvirex.R;
import com.alvirex.util.PMBaseAction;
import com.alvirex.util.ShengCode;
import com.prirovik.reflection.notes.HeightEqualWidth;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

public class PersonalCodeActivity extends PMBaseAction {
	@PmComment(R.id.guide_Name)
	TextView guideIcName;
	@PmComment(R.id.guide_icNo)
	TextView guideIcNo;
	@PmComment(R.id.code_image)
	@HeightEqualWidth(2)
	ImageView codeImage;
	ShengCode code;
	Bitmap bitmap;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_code);
		init(this,0);
		 code=new ShengCode(getActivity());
		bitmap=code.isMyCode();
		codeImage.setImageBitmap(bitmap);
		guideIcName.setText("导游姓名："+ConstantList.user.getGuide().getName());
		guideIcNo.setText("IC卡号："+ConstantList.user.getGuide().getIcNo());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The view is dropped before the bitmap it shows is recycled, and the null check skips
		// recycling when no bitmap was set.
		codeImage=null;
       if(bitmap!=null){
		bitmap.recycle();
		bitmap=null;
       }
	}
    
  
}
