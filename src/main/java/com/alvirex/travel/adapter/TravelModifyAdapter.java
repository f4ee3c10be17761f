package com.alvirex.travel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.travel.vo.TravelModifyItem;
import com.alvirex.travel.vo.TravelModifyList;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.util.List;

/**
 * Backs the list of review opinions on a travel note: opinion and time per row. The list is kept by reference, so a caller that changes it must call
 * notifyDataSetChanged.
 */
public class TravelModifyAdapter extends PmBaseAdapter {

	List<TravelModifyList> list;

	public TravelModifyAdapter(Activity activity, List<TravelModifyList> list, PriroVikMain freamMain) {
		super(activity, freamMain);
		this.list = list;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TravelModifyList entity = list.get(position);
		TravelModifyItem item;
		if (convertView == null) {
			item = new TravelModifyItem();
			convertView = getInFlaterView(R.layout.travel_modify_item);
			createItem(item, convertView);
			convertView.setTag(item);
		} else {
			item = (TravelModifyItem) convertView.getTag();
		}
		item.getModify_userText().setText(entity.getOpinion());
		item.getModify_timeText().setText(entity.getCreTime());
		return convertView;
	}

}
