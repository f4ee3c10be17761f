/*
 * List adapter that shows one GroupDtl per row. getView inflates a row layout only when no
 * recycled view is given and keeps its GroupDetailDetailListItem holder in the view's tag. It
 * fills twelve text views with the day's date, shopping and content, then the breakfast, lunch and
 * supper standard, site and phone.
 */
package com.alvirex.group.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.group.Item.GroupDetailDetailListItem;
import com.alvirex.group.vo.GroupDtl;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.util.List;

public class GroupDetailDetailListAdapter extends PmBaseAdapter {//日程ListAdapter
	List<GroupDtl> list;
	public GroupDetailDetailListAdapter(Activity activity, List<GroupDtl> list, PriroVikMain freamMain) {
		super(activity,freamMain);
		this.list = list;
	}
	
	@Override
	public int getCount() {
		// The list is stored by reference, so its size and items are read afresh on every call,
		// and a null list throws here.
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}


	@Override
	public long getItemId(int position) {
		// Ids are row positions, not record ids, so they change when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View view;
		final GroupDtl entity = list.get(position);
		GroupDetailDetailListItem item;

		if (convertView == null) {
			item = new GroupDetailDetailListItem();
			view = this.getInFlaterView(R.layout.activity_group_detail_detail_item);
			createItem(item,view);
			view.setTag(item);
		} else {
			// A recycled view already carries its holder, so createItem is skipped and only the
			// texts are rewritten.
			view = convertView;
			item = (GroupDetailDetailListItem) view.getTag();
		}

		item.getDd_text1().setText(entity.getCurDate());
		item.getDd_text2().setText("购物："+entity.getShop());
		item.getDd_text3().setText(entity.getContent());
		
		item.getDd_text4().setText("早餐："+entity.getBreakfastStandard());
		item.getDd_text5().setText(entity.getBreakfastSite());
		item.getDd_text6().setText(entity.getBreakfastTel());
		
		item.getDd_text7().setText("午餐："+entity.getLunchStandard());
		item.getDd_text8().setText(entity.getLunchSite());
		item.getDd_text9().setText(entity.getLunchTel());
		
		item.getDd_text10().setText("晚餐："+entity.getSupperStandard());
		item.getDd_text11().setText(entity.getSupperSite());
		item.getDd_text12().setText(entity.getSupperTel());
		return view;
	}
}
