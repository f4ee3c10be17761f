package com.alvirex.advice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvirex.R;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

/**
 * 
 * 小助理反馈的详细内容。
 * 
 */
public class AdviceInfoActivity extends PMBaseAction {

	@HeightProportion(13)
	@PmComment(R.id.advice_title_text)
	TextView advice_title_text;
	@PmComment(R.id.advice_ask_time)
	TextView advice_ask_time;
	@PmComment(R.id.advice_ask_content)
	TextView advice_ask_content;
	@PmComment(R.id.advice_reply_time)
	TextView advice_reply_time;
	@PmComment(R.id.advice_reply_content)
	TextView advice_reply_content;
	@PmComment(R.id.sena)
	LinearLayout sena;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice_detail);
		// Every field set below is read only after this call.
		init(this, 1);
		// 获取传入的反馈详情
		Intent intent = getIntent();

		// The extra keys must match those AdviceActivity puts when an item is clicked. A missing
		// extra gives null. "replySts" is also passed but is not shown on this page.
		advice_title_text.setText(intent.getStringExtra("title"));
		advice_ask_time.setText(intent.getStringExtra("adviceTime"));
		advice_ask_content.setText(intent.getStringExtra("content"));
		advice_reply_time.setText(intent.getStringExtra("replyTime"));
		advice_reply_content.setText(intent.getStringExtra("replyContent"));

		sena.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(AdviceInfoActivity.this,
						AdviceSearchActivity.class);
				// 搜索页的标题交回反馈列表, 列表据此重新加载
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(intent);
				finish();
			}
		});

	}

	public TextView getAdvice_title_text() {
		return advice_title_text;
	}

	public void setAdvice_title_text(TextView advice_title_text) {
		this.advice_title_text = advice_title_text;
	}

	public TextView getAdvice_ask_time() {
		return advice_ask_time;
	}

	public void setAdvice_ask_time(TextView advice_ask_time) {
		this.advice_ask_time = advice_ask_time;
	}

	public TextView getAdvice_ask_content() {
		return advice_ask_content;
	}

	public void setAdvice_ask_content(TextView advice_ask_content) {
		this.advice_ask_content = advice_ask_content;
	}

	public TextView getAdvice_reply_time() {
		return advice_reply_time;
	}

	public void setAdvice_reply_time(TextView advice_reply_time) {
		this.advice_reply_time = advice_reply_time;
	}

	public TextView getAdvice_reply_content() {
		return advice_reply_content;
	}

	public void setAdvice_reply_content(TextView advice_reply_content) {
		this.advice_reply_content = advice_reply_content;
	}

	public LinearLayout getSena() {
		return sena;
	}

	public void setSena(LinearLayout sena) {
		this.sena = sena;
	}
}
