package com.alvirex.group.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.group.Item.GroupSigninListItem;
import com.alvirex.group.vo.GroupSignin;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.util.List;

/**
 * Backs the sign-in list: name and time per row. The list is kept by reference, so a caller that changes it must call
 * notifyDataSetChanged.
 */
public class GroupSigninListAdapter extends PmBaseAdapter {

	List<GroupSignin> list;

	public GroupSigninListAdapter(Activity activity, List<GroupSignin> list, PriroVikMain freamMain) {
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
		GroupSignin entity = list.get(position);
		GroupSigninListItem item;
		if (convertView == null) {
			item = new GroupSigninListItem();
			convertView = getInFlaterView(R.layout.activity_group_signin_list_item);
			createItem(item, convertView);
			convertView.setTag(item);
		} else {
			item = (GroupSigninListItem) convertView.getTag();
		}
		item.getGroup_signin_text1().setText(entity.getSigninName());
		item.getGroup_signin_text2().setText(entity.getSigninTime());
		return convertView;
	}

}
