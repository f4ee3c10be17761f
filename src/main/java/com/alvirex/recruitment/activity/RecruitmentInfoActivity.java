/*
 * Shows the details of one Recruitment received as the "info" extra. Each TextView gets one field
 * of the entry. The field names and bound ids do not follow the content; for example, text1 is
 * bound to R.id.guideName but shows the position name.
 */
package com.alvirex.recruitment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alvirex.R;
import com.alvirex.recruitment.vo.Recruitment;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.PmComment;

public class RecruitmentInfoActivity extends PMBaseAction {
	@HeightProportion(13)
	@PmComment(R.id.guideName)
	TextView text1;
	@HeightProportion(20)
	@PmComment(R.id.taName)
	TextView text2;
	@HeightProportion(20)
	@PmComment(R.id.gongzuoAdress)
	TextView text3;
	@HeightProportion(20)
	@PmComment(R.id.poreadNum)
	TextView text4;
	@HeightProportion(20)
	@PmComment(R.id.times)
	TextView text5;
	@PmComment(R.id.recruitment_str)
	TextView text6;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.recruitment_info);
		this.init(this,1);
		Intent intent= this.getIntent();
		// A missing "info" extra gives null here, and the first setText call below then throws.
		Recruitment entity = (Recruitment)intent.getSerializableExtra("info");
		text1.setText(entity.getPositionName());
		text2.setText(entity.getTaName());
		text3.setText(entity.getWorkPlace());
		text4.setText(entity.getRecruitmentNum());
		text5.setText(entity.getCutoffDate());
		text6.setText(entity.getDescription());
	}
}
