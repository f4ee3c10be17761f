/*
 * Adapts a list of travel entries into list rows that show a title, a creation time and a status
 * label. Row views are reused through a TravelItem holder stored as each view's tag. The list
 * given to the constructor is kept by reference, not copied, and getCount, getItem and getView
 * read it on every call.
 */
package com.alvirex.travel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.travel.vo.TravelItem;
import com.alvirex.travel.vo.TravelList;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.util.List;

public class TravelAdapter extends PmBaseAdapter {
	public List<TravelList> list;
	public TravelAdapter(Activity activity,List<TravelList> list,PriroVikMain priroVikMain) {
		super(activity,priroVikMain);
		this.list=list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so an id follows the slot, not the entry, when the list
		// changes.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view=convertView;
		TravelList entity=list.get(position);
		TravelItem item;
		// Only a fresh row is inflated and bound to a new holder; a recycled row already carries
		// its holder as the tag, so getTag returns the same views without inflating again.
		if(convertView==null){
			item=new TravelItem();
			view=getInFlaterView(R.layout.travel_item);
			createItem(item, view);
			view.setTag(item);
		}else{
			item=(TravelItem)view.getTag();
		}
		// 标题
		item.getTravel_titleText().setText(entity.getTitle());
		// 时间
		item.getTravel_timeText().setText(entity.getCreTime());
		// 状态
		// 未提交
		if("0".equals(entity.getTravelSts())){
			// Statuses "0" and "1" share one text color, while "2" and "3" each get their own. A
			// status matching none of the four leaves the label unchanged, which on a recycled row
			// means the text and color of the row shown there before.
			item.getTravel_stateText().setText("未提交");
			item.getTravel_stateText().setTextColor(0xff616161);
		} else
		// 待审核
		if("1".equals(entity.getTravelSts())){
			item.getTravel_stateText().setText("待审核");
			item.getTravel_stateText().setTextColor(0xff616161);
		} else
		// 审核通过
		if("2".equals(entity.getTravelSts())){
			item.getTravel_stateText().setText("审核通过");
			item.getTravel_stateText().setTextColor(0xff3366CC);
		} else
		// 审核未通过
		if("3".equals(entity.getTravelSts())){
			item.getTravel_stateText().setText("审核未通过");
			item.getTravel_stateText().setTextColor(0xffDB4453);
		}
		return view;
	}
}
