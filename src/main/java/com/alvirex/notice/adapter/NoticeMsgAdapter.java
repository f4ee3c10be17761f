/*
 * Fills one row from the notice_item layout for each NoticeMsgList entry in the held list. A fresh
 * row is inflated, bound into a NoticeMsgItem by createItem and tagged with it. A recycled row
 * hands back its tag, so the views are looked up only once per row.
 */
package com.alvirex.notice.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.notice.vo.NoticeMsgItem;
import com.alvirex.notice.vo.NoticeMsgList;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.util.List;

/**
 * Backs the notice list: title and time per row. The list is kept by reference, so a caller that changes it must call
 * notifyDataSetChanged.
 */
public class NoticeMsgAdapter extends PmBaseAdapter {

	List<NoticeMsgList> list;

	public NoticeMsgAdapter(Activity activity, List<NoticeMsgList> list, PriroVikMain freamMain) {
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
		// The position doubles as the id, so ids shift whenever entries are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeMsgList entity = list.get(position);
		NoticeMsgItem item;
		// A recycled row must carry the NoticeMsgItem tag set below, otherwise the cast in the
		// else branch fails.
		if (convertView == null) {
			item = new NoticeMsgItem();
			convertView = getInFlaterView(R.layout.notice_item);
			createItem(item, convertView);
			convertView.setTag(item);
		} else {
			item = (NoticeMsgItem) convertView.getTag();
		}
		item.getUserText().setText(entity.getTitle());
		// Both texts are set on every call, so a reused row never keeps the previous notice's
		// values.
		item.getTimeText().setText(entity.getCreTime());
		return convertView;
	}

}
