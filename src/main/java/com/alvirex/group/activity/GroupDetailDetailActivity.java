/*
 * Lists a group's daily detail entries. The group comes from the "group" serializable intent
 * extra. A thread that does no work simply posts "1", and the handler then builds the list adapter
 * from the group's detail list and attaches it, or shows an error when no group was passed.
 * Message "2" only refreshes the existing adapter.
 */
package com.alvirex.group.activity;

import android.os.Bundle;
import android.widget.AbsListView;

import com.alvirex.R;
import com.alvirex.group.adapter.GroupDetailDetailListAdapter;
import com.alvirex.group.vo.Group;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;

public class GroupDetailDetailActivity extends PMBaseAction {

	@PmComment(R.id.listView)
	AbsListView listView;

	@NewObject(1)
	Group group;

	GroupDetailDetailListAdapter Adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_detail_detail);
		init(this, 1);
		// Replaces whatever object the field held after init; a missing extra leaves group null,
		// which the handler reports as an error with an empty message.
		group = (Group) getIntent().getSerializableExtra("group");
		// The thread only posts "1", so adapter setup still happens in onMhandler.
		startThread(new onLoadThread(1));
		listView.setRecyclerListener(new PMBaseAction.BaseRecyclerListener());
	}

	class onLoadThread extends Thread {
		int cz;

		public onLoadThread(int cz) {
			this.cz = cz;
		}

		public void run() {
			sendHandlerMeassage("1");
		}
	}

	@Override
	public void onMhandler(String msg) {
		if (msg.equals("1")) {
			if (group != null) {
				// The adapter is built once and then reused.
				if (Adapter == null) {
					Adapter = new GroupDetailDetailListAdapter(getActivity(), group.getLsGroupDtl(), freamMain);
				}
				listView.setAdapter(Adapter);

			} else {
				alertMessage("错误", "");
			}
		} else if (msg.equals("2")) {
			Adapter.notifyDataSetChanged();
		}
	}

	public AbsListView getListView() {
		return listView;
	}

	public void setListView(AbsListView listView) {
		this.listView = listView;
	}

	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

	public GroupDetailDetailListAdapter getAdapter() {
		return Adapter;
	}

	public void setAdapter(GroupDetailDetailListAdapter adapter) {
		Adapter = adapter;
	}
}
