/*
 * List adapter that shows one GroupExpense per row. It reuses recycled row views through a
 * GroupExpenseListItem holder stored in the view tag. It writes the time, item, amount and memo
 * into six text views, two of which carry fixed labels.
 */
package com.alvirex.group.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alvirex.R;
import com.alvirex.group.Item.GroupExpenseListItem;
import com.alvirex.group.vo.GroupExpense;
import com.prirovik.reflection.base.PmBaseAdapter;
import com.prirovik.reflection.base.PriroVikMain;

import java.util.List;

public class GroupExpenseListAdapter extends PmBaseAdapter {
	List<GroupExpense> list;

	public GroupExpenseListAdapter(Activity activity, List<GroupExpense> list,
			PriroVikMain freamMain) {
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
		final View view;
		final GroupExpense entity = list.get(position);
		GroupExpenseListItem item;

		if (convertView == null) {
			item = new GroupExpenseListItem();
			view = this.getInFlaterView(R.layout.activity_group_expense_list_item);
			createItem(item, view);
			view.setTag(item);
		} else {
			view = convertView;
			item = (GroupExpenseListItem) view.getTag();
		}

		item.getTextView1().setText(entity.getExpenseTime());
		item.getTextView2().setText(entity.getItem());
		// The labels are rewritten on every bind along with the values.
		item.getTextView3().setText("数目：");
		// The amount gets a yuan suffix, so "120" shows as "120元".
		item.getTextView4().setText(entity.getAmount()+"元");
		item.getTextView5().setText("备注：");
		item.getTextView6().setText(entity.getMemo());

		return view;
	}
}
