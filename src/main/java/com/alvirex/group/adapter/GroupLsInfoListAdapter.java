/*
 * List adapter that shows one GroupLsInfo per row. It recycles row views through a
 * GroupLsInfoListItem holder kept in the view tag. It fills six text views with the name, group
 * number with getTaName's value, adult and child counts, start time and two status texts decoded
 * from codes.
 */
package com.alvirex.group.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.group.Item.GroupLsInfoListItem;
import com.alvirex.group.vo.GroupLsInfo;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.util.List;

public class GroupLsInfoListAdapter extends PmBaseAdapter {//团队情况listadapter
	List<GroupLsInfo> list;
	public GroupLsInfoListAdapter(Activity activity, List<GroupLsInfo> list, PriroVikMain freamMain) {
		super(activity,freamMain);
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
		final View view;
		final GroupLsInfo entity = list.get(position);
		GroupLsInfoListItem item;

		if (convertView == null) {
			item = new GroupLsInfoListItem();
			view = this.getInFlaterView(R.layout.activity_group_ls_info_list_item);
			createItem(item,view);
			view.setTag(item);
		} else {
			view = convertView;
			item = (GroupLsInfoListItem) view.getTag();
		}

		item.getGroup_text1().setText(entity.getGroupName());
		// Example: group number "A01" gives "团号:A01" followed by two spaces and getTaName's value.
		item.getGroup_text2().setText("团号:"+entity.getGroupSn()+"  "+entity.getTaName());
		item.getGroup_text3().setText("成人:"+entity.getAdult()+"  儿童:"+entity.getChild()+"  ");
		item.getGroup_text4().setText("接团时间:"+entity.getDepartTime());
		// getGroupSts() must be non-null because equals is called on it. Codes "0", "1" and "2"
		// map to not yet in effect, in effect and cancelled. Any other code leaves group_text5
		// unchanged, which on a recycled row keeps the previous row's text.
		if (entity.getGroupSts().equals("0")) {
			item.getGroup_text5().setText("团队状态:未生效  ");
		}else if(entity.getGroupSts().equals("1")){
			item.getGroup_text5().setText("团队状态:已生效  ");
		}else if(entity.getGroupSts().equals("2")){
			item.getGroup_text5().setText("团队状态:已取消  ");
		}
		// Guide status uses only "0" (unconfirmed) and "1" (confirmed). A null code or an
		// unmatched code behaves the same way as for the group status above.
		if(entity.getGuideSts().equals("0")){
			item.getGroup_text6().setText("导游状态:未确认");
		}else if(entity.getGuideSts().equals("1")){
			item.getGroup_text6().setText("导游状态:已确认");
		}
		

		return view;
	}
}
