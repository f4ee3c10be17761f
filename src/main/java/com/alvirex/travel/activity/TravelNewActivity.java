/*
 * A form for creating a travel entry with a title, a body text and one picture picked from the
 * device gallery. Picking an image fills bitmap, picString and the label travel_select_pic_text
 * together. Tapping the preview opens a dialog that shows the image larger. Saving checks the
 * three fields, copies them into entity and runs the dao call on onLoadThread. That thread stores
 * the outcome in result and posts "1", which onMhandler turns into a message and, on success, a
 * result code for the caller and a closed screen.
 */
package com.alvirex.travel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.travel.dao.TravelNewDao;
import com.alvirex.util.Result;
import com.alvirex.travel.vo.TravelNew;
import com.alvirex.travel.vo.TravelPicNewDetail;
import com.alvirex.util.PMBaseAction;
import com.alvirex.util.PictureUtil;
import com.prirovik.reflection.notes.HeightEqualWidth;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

import java.util.ArrayList;
import java.util.List;

public class TravelNewActivity extends PMBaseAction {
	
	List<Handler> handlerLs = new ArrayList<Handler>();
	
	@HeightProportion(15)
	@PmComment(R.id.travel_new_layout1)
	LinearLayout travel_new_layout1;
	
	@HeightProportion(15)
	@PmComment(R.id.travel_new_title_Text)
	EditText travel_new_title_Text;
	
	@HeightProportion(5)
	@PmComment(R.id.travel_new_content_Text)
	EditText travel_new_content_Text;
	
	@HeightProportion(15)
	@PmComment(R.id.travel_new_select_layout)
	LinearLayout travel_new_select_layout;
	
	
	@PmComment(R.id.travel_new_layout3)
	LinearLayout travel_new_layout3;
	
	
	
	@HeightProportion(15)
	@PmComment(R.id.saveButton)
	Button saveButton;
	
	@HeightProportion(15)
	@PmComment(R.id.travel_select_pic_text)
	TextView travel_select_pic_text;
	
	@HeightEqualWidth(4)
	@PmComment(R.id.travel_new_iamgeview)
	ImageView travel_new_iamgeview;
	
	/**
	 * Filled by the save listener on the UI thread and read by onLoadThread; the one instance is
	 * reused, so a second save overwrites the fields sent by the first.
	 */
	final TravelNew entity = new TravelNew();
	
	/**
	 * File path of the picked image, null until a pick succeeds; on save it is passed to
	 * PictureUtil.bitmapToString to fill the entity's picture.
	 */
	String picString=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_new);
		init(this,1);
		// A new dialog is built on each tap; tapping the image inside it dismisses it.
		travel_new_iamgeview.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				
				picAlert = new AlertDialog.Builder(TravelNewActivity.this).create();
				picAlert.show();
				TravelPicNewDetail item = new TravelPicNewDetail();
				View view = getInFlaterView(R.layout.travel_pic_detail);
				createItem(item, view);
				picAlert.setCanceledOnTouchOutside(true);
				picAlert.getWindow().setContentView(view);
				// Before any pick bitmap is null, so the dialog opens with no image.
				item.getTravel_pic_new_detail().setImageBitmap(bitmap);
				item.getTravel_pic_new_detail().setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						picAlert.dismiss();
					}
				});
		        
			}
		});
		
		// Request code 1 is the only code onActivityResult handles.
		travel_new_select_layout.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
				startActivityForResult(intent,1);
			}
		});
		
		saveButton.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				// Checks run in order title, content, picture, and only the first failure is
				// shown; whitespace-only text counts as empty. The picture check reads the label,
				// which onActivityResult sets only after a gallery row was found.
				if(travel_new_title_Text.getText().toString().trim().equals("")){
					Toast.makeText(TravelNewActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
				}else if(travel_new_content_Text.getText().toString().trim().equals("")){
					Toast.makeText(TravelNewActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
				}else if(travel_select_pic_text.getText().toString().trim().equals("")){
					Toast.makeText(TravelNewActivity.this, "请选择照片", Toast.LENGTH_SHORT).show();
				}else{
					// Needs ConstantList.user with a guide set; if either is null this chain
					// throws on the UI thread before the thread starts.
					entity.setGuideId(ConstantList.user.getGuide().getGuideId());
					entity.setTitle(travel_new_title_Text.getText().toString());
					entity.setContent(travel_new_content_Text.getText().toString());
					entity.setBinaryPic(PictureUtil.bitmapToString(picString));
					// alertDialogView(0) here pairs with alertDialogView(1) at the end of
					// onMhandler, which runs once the thread has posted its message.
					startThread(new onLoadThread(1));
					alertDialogView(0);
				}
				
			}
		});
		
	}

	/**
	 * Written by onLoadThread off the UI thread and read in onMhandler after message "1"; null
	 * means the dao call threw.
	 */
	Result result;
	
	@Override
	public void onMhandler(String msg) {
		// Only message "1" is acted on, but alertDialogView(1) below runs for every message.
		if(msg.equals("1")){
			if(result!=null){
				// Code 0 is success: the caller gets result code 1 and the screen closes; any
				// other code shows the server's message, for example code 1 shows result.getMsg().
				if(result.getCode()==0){
					alertMessage("提示", "保存成功");
					setResult(1);
					closeActivity();
					travel_select_pic_text = null;
					overridePendingTransition(R.anim.anim_window_close_in, R.anim.anim_window_close_out); 
				}else{
					alertMessage("错误", result.getMsg());
				}
			}else{
				alertMessage("错误", "网络异常");
			}
		}
		alertDialogView(1);
	}
	
	
	/**
	 * The int picks the task; only 1 is handled, and any other value does nothing and posts no
	 * message.
	 */
	class onLoadThread extends Thread{
		int it;
		public onLoadThread(int i){
			it = i;
		}
		@Override
		public void run() {
			TravelNewDao dao = new TravelNewDao();
			if(it==1){
				// Both the normal and the exception path post "1", so onMhandler always runs and
				// the result is null only on failure.
				try {
					result = dao.getObject(entity);
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					result = null;
					sendHandlerMeassage("1");
				}
			}
		}
		
	}
	
	
	/**
	 * The preview image; recycled when a new image replaces it and in onDestroy.
	 */
	Bitmap bitmap;
	
	String pic;
	AlertDialog picAlert;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
			case 1:
				if (data != null) {
					Uri selectedImage = data.getData();
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					// Resolves the picked content URI to a file path through the MediaStore DATA
					// column.
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					// With no row nothing is picked, and a cancelled pick reaches none of this:
					// the preview, the label and picString stay together.
					if (cursor.moveToFirst()) {
						// The old bitmap is detached from the view before recycle, so the view
						// never draws a recycled bitmap.
						if (bitmap != null) {
							travel_new_iamgeview.setImageBitmap(null);
							bitmap.recycle();
							bitmap = null;
						}
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						String picturePath = cursor.getString(columnIndex);
						bitmap = PictureUtil.getBigBitmap(picturePath);
						picString = picturePath;
						travel_new_iamgeview.setImageBitmap(bitmap);
						travel_select_pic_text.setText("已选择");
					}
					// The cursor is closed whether or not a row was found.
					cursor.close();
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the bitmap from the view before recycling, the same order as in
		// onActivityResult.
		if (bitmap != null) {
			travel_new_iamgeview.setImageBitmap(null);
			bitmap.recycle();
			bitmap = null;
		}
	}

	/**
	 * Plain accessors for the view fields; listeners are attached in onCreate to the objects held
	 * then, so a view set later through these setters has none.
	 */
	public EditText getTravel_new_title_Text() {
		return travel_new_title_Text;
	}

	public void setTravel_new_title_Text(EditText travel_new_title_Text) {
		this.travel_new_title_Text = travel_new_title_Text;
	}

	public EditText getTravel_new_content_Text() {
		return travel_new_content_Text;
	}

	public void setTravel_new_content_Text(EditText travel_new_content_Text) {
		this.travel_new_content_Text = travel_new_content_Text;
	}

	public LinearLayout getTravel_new_select_layout() {
		return travel_new_select_layout;
	}

	public void setTravel_new_select_layout(LinearLayout travel_new_select_layout) {
		this.travel_new_select_layout = travel_new_select_layout;
	}

	public Button getSaveButton() {
		return saveButton;
	}

	public void setSaveButton(Button saveButton) {
		this.saveButton = saveButton;
	}

	public TextView getTravel_select_pic_text() {
		return travel_select_pic_text;
	}

	public void setTravel_select_pic_text(TextView travel_select_pic_text) {
		this.travel_select_pic_text = travel_select_pic_text;
	}

	public LinearLayout getTravel_new_layout1() {
		return travel_new_layout1;
	}

	public void setTravel_new_layout1(LinearLayout travel_new_layout1) {
		this.travel_new_layout1 = travel_new_layout1;
	}

	public ImageView getTravel_new_iamgeview() {
		return travel_new_iamgeview;
	}

	public void setTravel_new_iamgeview(ImageView travel_new_iamgeview) {
		this.travel_new_iamgeview = travel_new_iamgeview;
	}
	
}
