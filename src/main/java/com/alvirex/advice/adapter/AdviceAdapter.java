/*
 * Feeds a list of AdviceList records to a list view, one advice_item row per record, showing
 * title, time and a reply status label. Rows are recycled: on first inflation an AdviceItem holder
 * is filled by createItem and stored in the view tag, and later calls take the holder back from
 * the tag.
 */
package com.alvirex.advice.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.advice.vo.AdviceItem;
import com.alvirex.advice.vo.AdviceList;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.util.List;

public class AdviceAdapter extends PmBaseAdapter {

	public List<AdviceList> list;
	
	public AdviceAdapter(Activity activity, List<AdviceList> list, PriroVikMain freamMain) {
		super(activity, freamMain);
		// The caller's list is stored as given, so later changes to it show up once the list view
		// is told the data changed.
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
		// The id is just the position, so it does not follow a record if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AdviceList entity = list.get(position);
		AdviceItem item;
		if (convertView == null) {
			item = new AdviceItem();
			convertView = getInFlaterView(R.layout.advice_item);
			createItem(item, convertView);
			convertView.setTag(item);
		} else {
			item = (AdviceItem) convertView.getTag();
		}
		item.getAdvice_titleText().setText(entity.getTitle());
		item.getAdvice_timeText().setText(entity.getAdviceTime());
		// Only the exact string "1" counts as replied and shows a blue label. Any other value, for
		// example "0", shows the orange not-replied label. Both colors are ARGB ints with alpha
		// 0xff, which makes them fully opaque.
		if(entity.getReplySts().equals("1")){
			item.getAdvice_stateText().setText("已回复");
			item.getAdvice_stateText().setTextColor(0xff3366cc);
		}else{
			item.getAdvice_stateText().setText("未回复");
			item.getAdvice_stateText().setTextColor(0xffff6600);
		}
		return convertView;
	}

}
