/*
 * Lets the guide pick a gallery picture, preview it, name it and upload it as a new picture.
 * Picking fills bitmap for the preview and picString for the upload; the add button copies guide
 * id, name and picString into newPic and runs onLoadThread(1), which calls SavePic off the UI
 * thread. onMhandler then reports the outcome, and on success sets result code 1, which the
 * picture list treats as a cue to reload.
 */
package com.alvirex.piclist.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.alvirex.piclist.dao.SavePic;
import com.alvirex.piclist.item.PicListDetailAlertItem;
import com.alvirex.piclist.vo.NewPic;
import com.alvirex.util.PMBaseAction;
import com.alvirex.util.PictureUtil;
import com.alvirex.util.Result;
import com.prirovik.reflection.notes.HeightEqualWidth;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

public class AddPicActivity extends PMBaseAction{
	@HeightProportion(15)
	@PmComment(R.id.add_pic_layout1)
	LinearLayout add_pic_layout1;
	@HeightProportion(15)
	@PmComment(R.id.add_pic_layout2)
	LinearLayout add_pic_layout2;
	@HeightProportion(15)
	@PmComment(R.id.add_button)
	Button add_button;
	@HeightEqualWidth(4)
	@PmComment(R.id.bitMapView)
	ImageView bitMapView;
	@PmComment(R.id.editText1)
	EditText editText1;
	@PmComment(R.id.sts_text)
	TextView sts_text;
	@NewObject(1)
	SavePic dao;
	@NewObject(1)
	Result result;
	@NewObject(1)
	NewPic newPic;
    String picString="";
    Bitmap bitmap = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_pic);
		init(this,1);
		
		add_button.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Opens the wait dialog that onMhandler closes with alertDialogView(1) once the
				// thread reports back.
				alertDialogView(0);	
				newPic.setGuideId(ConstantList.user.getGuide().getGuideId());
				newPic.setName(editText1.getText().toString());
				// picString is still empty here if no picture was picked, and is sent as it is.
				newPic.setBinaryPic(picString);
				startThread(new onLoadThread(1));				
			}
		});
		add_pic_layout2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, 1);
			}
		});
		// The preview stays unclickable until a non-empty picString has been read from a picked
		// file.
		bitMapView.setEnabled(false);
		bitMapView.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				PicListDetailAlertItem item=new PicListDetailAlertItem();
				View view=getInFlaterView(R.layout.activity_pic_list_detail_alert);
				createItem(item, view);
				detailAlert=new AlertDialog.Builder(getActivity()).create();
				detailAlert.show();
				detailAlert.setCanceledOnTouchOutside(true);
				detailAlert.getWindow().setContentView(view);
				// With no bitmap the dialog still opens but shows no image and closes only by an
				// outside touch.
				if(bitmap!=null){
					item.getBig_image().setImageBitmap(bitmap);
					item.getBig_image().setOnClickListener(new OnClickListener() {				
						@Override
						public void onClick(View v) {
							detailAlert.dismiss();							
						}
					});
				}				
			}
		});
	}
	AlertDialog detailAlert;
	
	@Override
	public void onMhandler(String name){
		// "1" is the tag posted by onLoadThread(1); result is null when the upload failed.
		if(name.equals("1")){
			if (result != null) {
				if(result.getCode()==0){
					alertMessage("提示", "保存成功");
					// Result code 1 makes PicListActivity reset its paging and reload from the
					// first page.
					setResult(1);
					finish();
					overridePendingTransition(R.anim.anim_window_close_in, R.anim.anim_window_close_out);
				}
				else{
					alertMessage("错误", result.getMsg());
				}
			} else {
				alertMessage("错误", "网络异常");
			}
		}
		alertDialogView(1);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The old preview is cleared from the view first and only then recycled, on every return
		// including a cancelled pick.
		if (bitmap != null) {
			bitMapView.setImageBitmap(null);
			bitmap.recycle();
			bitmap = null;
		}
		if (requestCode == 1 && data != null) {
			Uri selectedImage = data.getData();
			// Asks the content provider for the DATA column, the file path of the picked image,
			// from which both the bitmap and the upload string are then read.
			String[] filePathColumns = {MediaStore.Images.Media.DATA};
			Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
			c.moveToFirst(); 
			int columnIndex = c.getColumnIndex(filePathColumns[0]);  
			String picturePath = c.getString(columnIndex);
			c.close();
			bitmap = PictureUtil.getBigBitmap(picturePath);
			bitMapView.setImageBitmap(bitmap); 
			picString=PictureUtil.bitmapToString(picturePath);
			Log.i("Tag", picString)	;
			// An empty string from bitmapToString leaves the status text and the preview's
			// clickable state as they were.
			if(!picString.equals(""))
			{
				sts_text.setText("已选择");
				bitMapView.setEnabled(true);
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Same release as in onActivityResult, so the last picked bitmap is freed when the screen
		// closes.
		if (bitmap != null) {
			bitMapView.setImageBitmap(null);
			bitmap.recycle();
			bitmap = null;
		}			
	}
	
	/**
	 * Runs off the UI thread. The UI hears back only through sendHandlerMeassage, also when the dao
	 * returns null or throws.
	 */
	class onLoadThread extends Thread {
		/**
		 * Selects the job; only 1, the upload, is handled.
		 */
		int cz;
		public onLoadThread(int cz) {
			this.cz = cz;
		}

		@Override
		public void run() {
			if (cz == 1) {
				try {
					result=dao.getObject(newPic);
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					result=null;
					sendHandlerMeassage("1");
				}
			}		
		}	
	}

}
