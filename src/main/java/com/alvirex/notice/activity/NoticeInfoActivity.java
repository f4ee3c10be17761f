/*
 * Shows one notice using the title, creation time, content and msgType extras that the notice list
 * puts in its intent. Type 1 shows the content as plain text. Type 2 also opens the content as a
 * URL in a viewer when tapped. Any other type leaves the content view as the layout has it. The
 * search control opens the search screen with result forwarding and then finishes, so the keyword
 * chosen there goes back to the list that started this screen.
 */
package com.alvirex.notice.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

public class NoticeInfoActivity extends PMBaseAction{
	@PmComment(R.id.detailuserText)
	@HeightProportion(13)
	TextView detailuserText;
	@PmComment(R.id.detailtimeText)
	@HeightProportion(15)
	TextView detailtimeText;
	@PmComment(R.id.detailcontentText)
	TextView detailcontentText;
	@PmComment(R.id.sena)
	LinearLayout sena;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_detail);
		this.init(this,1);
        Intent intent=getIntent();
     
        // The msgType extra must be present, because getStringExtra returns null when it is
        // missing.
        if(intent.getStringExtra("msgType").equals("1")){
        	detailcontentText.setText(intent.getStringExtra("content"));
        }
        else if(intent.getStringExtra("msgType").equals("2")){
        	
        	detailcontentText.setText(intent.getStringExtra("content"));
        	// type 2 content is a link that opens in the browser
        	detailcontentText.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					   Intent intent = new Intent();         
				        intent.setAction("android.intent.action.VIEW");    
				        // The current text is read on each tap, so the tap opens whatever the view
				        // shows at that moment.
				        Uri content_url = Uri.parse(detailcontentText.getText().toString());   
				        intent.setData(content_url);  
				        startActivity(intent);
					
				}
			});
        }
        detailuserText.setText(intent.getStringExtra("title"));
        detailtimeText.setText(intent.getStringExtra("creTime"));
        sena.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// No keyword extra is passed, so the search field starts empty here.
				intent.setClass(NoticeInfoActivity.this, NoticeSearchActivity.class);
				// the search screen's keyword goes back to the notice list, which reloads with it
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(intent);
				// Finishing removes this screen from the stack, so the forwarded result reaches
				// the list instead of this screen.
				finish();
			}
		});
		}
	public TextView getDetailuserText() {
		return detailuserText;
	}
	public void setDetailuserText(TextView detailuserText) {
		this.detailuserText = detailuserText;
	}
	public TextView getDetailtimeText() {
		return detailtimeText;
	}
	public void setDetailtimeText(TextView detailtimeText) {
		this.detailtimeText = detailtimeText;
	}
	public TextView getDetailcontentText() {
		return detailcontentText;
	}
	public void setDetailcontentText(TextView detailcontentText) {
		this.detailcontentText = detailcontentText;
	}
	public LinearLayout getSena() {
		return sena;
	}
	public void setSena(LinearLayout sena) {
		this.sena = sena;
	}
	


}
