/*
 * Lets the user edit an existing travel entry's title, content and optional picture, then saves it
 * on a worker thread. onCreate fills the form from intent extras and wires three click handlers:
 * the preview opens an enlarged image dialog, the select layout opens the gallery with request
 * code 1, and the save button validates the form and starts onLoadThread(1). onActivityResult
 * loads the picked file into bitmap and records its path in picString and picPicked, which the
 * save handler then reads. The worker stores the TravelUpdateDao reply in result and sends "1",
 * which matches the branch in onMhandler that reports the outcome and closes the screen on
 * success.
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
import com.alvirex.travel.dao.TravelUpdateDao;
import com.alvirex.util.Result;
import com.alvirex.travel.vo.TravelEdit;
import com.alvirex.travel.vo.TravelPicEditDetail;
import com.alvirex.util.PMBaseAction;
import com.alvirex.util.PictureUtil;
import com.prirovik.reflection.notes.HeightEqualWidth;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TravelEditActivity extends PMBaseAction {
	@PmComment(R.id.travel_edit_layout1)
	@HeightProportion(15)
	LinearLayout travel_edit_layout1;

	@PmComment(R.id.travel_edit_title_Text)
	@HeightProportion(15)
	EditText travel_edit_title_Text;

	@PmComment(R.id.travel_edit_content_Text)
	@HeightProportion(5)
	EditText travel_edit_content_Text;

	@PmComment(R.id.travel_edit_select_layout)
	@HeightProportion(15)
	LinearLayout travel_edit_select_layout;

	@PmComment(R.id.travel_edit_layout3)
	LinearLayout travel_edit_layout3;

	@PmComment(R.id.travel_edit_iamgeview)
	@HeightEqualWidth(4)
	ImageView travel_edit_iamgeview;

	@PmComment(R.id.travel_edit_select_pic_text)
	@HeightProportion(15)
	TextView travel_edit_select_pic_text;

	@PmComment(R.id.travel_edit_saveButton)
	@HeightProportion(15)
	Button travel_edit_saveButton;

	/**
	 * Becomes true only after a gallery pick on this screen, and decides whether saving sends a
	 * picture or null.
	 */
	boolean picPicked;
	AlertDialog picAlert;
	Result result;
	String travelId;

	List<Handler> handlerLs = new ArrayList<Handler>();
	/**
	 * One entity is reused across saves: the save handler overwrites its fields and the worker
	 * thread reads them.
	 */
	final TravelEdit entity = new TravelEdit();
	/**
	 * Holds either the incoming "binaryPic" extra or, after a pick, the picked file's path; the
	 * enlarged dialog falls back to it when no bitmap exists.
	 */
	String picString = null;
	/**
	 * Set only from a gallery pick and owned by this activity, so it is recycled when replaced and
	 * in onDestroy.
	 */
	Bitmap bitmap = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.travel_edit_view);
		init(this,1);
		Intent intent = getIntent();
		picPicked = false;
		travel_edit_title_Text.setText(intent.getStringExtra("title"));
		travel_edit_content_Text.setText(intent.getStringExtra("content"));
		// A non-empty "binaryPic" extra only fills the preview; picPicked stays false, so saving
		// without a new pick sends a null picture.
		if(!"".equals(intent.getStringExtra("binaryPic"))){
			travel_edit_select_pic_text.setText("已选择");
            setImageViewPic(travel_edit_iamgeview, intent.getStringExtra("binaryPic").toString());
            picString = intent.getStringExtra("binaryPic").toString();
		}
		travelId = intent.getStringExtra("travelId");
		travel_edit_iamgeview.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				picAlert = new AlertDialog.Builder(TravelEditActivity.this).create();
				picAlert.show();
				TravelPicEditDetail item = new TravelPicEditDetail();
				View view = getInFlaterView(R.layout.travel_pic_detail2);
				createItem(item, view);
				picAlert.setCanceledOnTouchOutside(true); 
				picAlert.getWindow().setContentView(view);
				// A bitmap exists only after a pick, so the newest choice wins over the original
				// picString.
				if(bitmap != null){
					item.getTravel_pic_edit_detail().setImageBitmap(bitmap);
				}else{
					setImageViewPic(item.getTravel_pic_edit_detail(), picString);
				}
				item.getTravel_pic_edit_detail().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						picAlert.dismiss();
					}
				});
			}
		});
		travel_edit_select_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// Request code 1 is the only case onActivityResult handles.
				startActivityForResult(intent, 1);  
			}
		});
		travel_edit_saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimming makes whitespace-only input count as empty, so "  " is rejected; the
				// title is checked first, so only one toast shows.
				if (travel_edit_title_Text.getText().toString().trim().equals("")) {
					Toast.makeText(TravelEditActivity.this, "标题不能为空", Toast.LENGTH_SHORT).show();
				} else if (travel_edit_content_Text.getText().toString().trim().equals("")) {
					Toast.makeText(TravelEditActivity.this, "内容不能为空", Toast.LENGTH_SHORT).show();
				} else {
					entity.setTravelId(travelId);
					// The untrimmed text is what gets saved.
					entity.setTitle(travel_edit_title_Text.getText().toString());
					entity.setContent(travel_edit_content_Text.getText().toString());
					if (picPicked) {
						// Here picString is the picked file path set in onActivityResult.
						entity.setBinaryPic(PictureUtil.bitmapToString(picString));
					}else{
						entity.setBinaryPic(null);
					}
					startThread(new onLoadThread(1));
					// Paired with the alertDialogView(1) call at the end of onMhandler.
					alertDialogView(0);
				}
			}
		});
	}
	/**
	 * Only it == 1 does work; any other value sends no message.
	 */
	class onLoadThread extends Thread {
		int it;

		public onLoadThread(int it) {
			this.it = it;
		}
		@Override
		public void run() {
			TravelUpdateDao dao = new TravelUpdateDao();
			if (it == 1) {
				try {
					result = dao.getObject(entity);
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					// Clearing result keeps a stale reply from an earlier save from being reported
					// as this one's outcome.
					result = null;
					sendHandlerMeassage("1");
				}
			}
		}
	}

	@Override
	public void onMhandler(String msg) {
		if (msg.equals("1")) {
			if (result != null) {
				// Code 0 means success: setResult(1) informs the caller, then the activity closes
				// with the close animation.
				if (result.getCode() == 0) {
					this.alertMessage("提示", "保存成功");
					setResult(1);
					closeActivity();
					picPicked = false;
					travel_edit_select_pic_text = null;
					overridePendingTransition(R.anim.anim_window_close_in, R.anim.anim_window_close_out);
				} else {
					this.alertMessage("错误", result.getMsg());
				}
			} else {
				this.alertMessage("错误", "网络异常");
			}
		}
		// Runs for every message, whether or not it is "1".
		this.alertDialogView(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not checked; only a null data intent counts as cancelled.
		switch (requestCode) {
		case 1:
			// A cancelled pick returns null data, leaving the preview and picPicked unchanged.
			if (data != null) {
				// 获得图片的uri
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				// The DATA column of the first row gives the picked image's file path; with no row
				// nothing is picked.
				if (cursor.moveToFirst()) {
					// The previous bitmap is detached from the view before being recycled so the
					// view never draws a recycled bitmap.
					if(bitmap != null){
						travel_edit_iamgeview.setImageBitmap(null);
						bitmap.recycle();
						bitmap = null;
					}
					picPicked = true;
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath = cursor.getString(columnIndex);
					bitmap = PictureUtil.getBigBitmap(picturePath);
					picString = picturePath;
					travel_edit_iamgeview.setImageBitmap(bitmap);
					travel_edit_select_pic_text.setText("已选择");
				}
				cursor.close();
			}
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(bitmap != null){
			travel_edit_iamgeview.setImageBitmap(null);
			bitmap.recycle();
			bitmap = null;
		}
	}
	/**
	 * PNG is lossless, so the quality value of 100 has no effect; the full encoded image is
	 * returned as bytes.
	 */
	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * The getters return TextView while the matching setters take EditText.
	 */
	public TextView getTravel_edit_title_Text() {
		return travel_edit_title_Text;
	}

	public void setTravel_edit_title_Text(EditText travel_edit_title_Text) {
		this.travel_edit_title_Text = travel_edit_title_Text;
	}

	public TextView getTravel_edit_select_pic_text() {
		return travel_edit_select_pic_text;
	}

	public void setTravel_edit_select_pic_text(TextView travel_edit_select_pic_text) {
		this.travel_edit_select_pic_text = travel_edit_select_pic_text;
	}

	public TextView getTravel_edit_content_Text() {
		return travel_edit_content_Text;
	}

	public void setTravel_edit_content_Text(EditText travel_edit_content_Text) {
		this.travel_edit_content_Text = travel_edit_content_Text;
	}

	public Button getTravel_edit_saveButton() {
		return travel_edit_saveButton;
	}

	public void setTravel_edit_saveButton(Button travel_edit_saveButton) {
		this.travel_edit_saveButton = travel_edit_saveButton;
	}

	public LinearLayout getTravel_edit_select_layout() {
		return travel_edit_select_layout;
	}

	public void setTravel_edit_select_layout(LinearLayout travel_edit_select_layout) {
		this.travel_edit_select_layout = travel_edit_select_layout;
	}

	public LinearLayout getTravel_edit_layout1() {
		return travel_edit_layout1;
	}

	public void setTravel_edit_layout1(LinearLayout travel_edit_layout1) {
		this.travel_edit_layout1 = travel_edit_layout1;
	}

}
