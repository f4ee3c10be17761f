/*
 * Binds a list of Recruitment records to list rows, writing each record's position name, taName
 * and recruitment count into three text views. Row views are recycled: a layout is inflated and a
 * RecruitmentItem holder is attached as its tag only when no old view is passed in. getItem and
 * getItemId both return the position, not the record.
 */
package com.alvirex.recruitment.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.recruitment.listviewitem.RecruitmentItem;
import com.alvirex.recruitment.vo.Recruitment;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.util.List;

/**
 * 就业信息列表适配器
 */
public class RecruitmentAdapter extends PmBaseAdapter{
	
	
	/**
	 * Held by reference from the constructor, so later changes to the caller's list show up after
	 * the adapter is notified.
	 */
	List<Recruitment> list;
	Activity activity;
	
	public RecruitmentAdapter(Activity activity,PriroVikMain freamMain, List<Recruitment> list) {
		super(activity, freamMain);
		this.list=list;
		this.activity=activity;
	}
	

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed position rather than the Recruitment, so callers wanting the record
		// must index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 Recruitment entity = list.get(position);
		 RecruitmentItem item = null; 
		 if (convertView == null) { 
			 convertView = this.getInFlaterView(R.layout.recruitment_list_item);
			 item = new RecruitmentItem(); 
			 createItem(item, convertView);
             // Storing the holder as the tag lets a recycled row reuse it instead of building a
             // new one.
             convertView.setTag(item);
         } else { 
             // This cast relies on every recycled row having come from this adapter, with a
             // RecruitmentItem as its tag.
             item = (RecruitmentItem) convertView.getTag();
         }
		 
		 // 专业和工作岗位;
		 item.getText1().setText(entity.getPositionName());
		 // 公司
		 item.getText2().setText(entity.getTaName());
		 // 人数
		 item.getText3().setText(entity.getRecruitmentNum());
		 
		 return convertView;
	}

}
