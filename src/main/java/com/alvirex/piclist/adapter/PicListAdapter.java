/*
 * Feeds a list of Pic values to a list view, one row per entry showing name, creation time and an
 * image. Rows are recycled: a PicListItem holder is built once per inflated view, kept in its tag,
 * and refilled on every getView call.
 */
package com.alvirex.piclist.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.piclist.item.PicListItem;
import com.alvirex.piclist.vo.Pic;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.util.List;

public class PicListAdapter extends PmBaseAdapter {
	List<Pic> list;

	public PicListAdapter(Activity activity, List<Pic> list, PriroVikMain pm) {
		super(activity, pm);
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

		// Row ids are just positions, so an entry's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Pic vo = list.get(position);
		PicListItem item = null;
		if (convertView == null) {
			item = new PicListItem();
			convertView = getInFlaterView(R.layout.activity_pic_list_item);
			createItem(item, convertView);
			convertView.setTag(item);
		} else {
			item = (PicListItem) convertView.getTag();
		}
		item.getTextView1().setText(vo.getName());
		item.getTextView2().setText(vo.getCreTime());
		String url = vo.getPicUrl();
		// The host part of the picture URL is rewritten before the image is loaded.
		url = url.replaceAll("www.guide-host.example", "192.168.5.196:8080");
		setImageViewPic(item.getImageView1(), url);
		return convertView;
	}

}
