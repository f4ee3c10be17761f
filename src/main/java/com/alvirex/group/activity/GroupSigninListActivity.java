/*
 * Shows the sign-in entries of one group, loading them in pages on background threads and adding a
 * further page when the list is scrolled to its end. The first load fills result and list, and the
 * adapter is built over that list. Each later page is appended to the same list, and then the
 * adapter is notified. Worker threads only store their results in fields and post "1" or "2";
 * onMhandler reads those fields.
 */
package com.alvirex.group.activity;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.group.adapter.GroupSigninListAdapter;
import com.alvirex.group.dao.GetGroupSigninList;
import com.alvirex.group.vo.GroupSignin;
import com.alvirex.group.vo.GroupSigninListResult;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;

import java.util.List;

public class GroupSigninListActivity extends PMBaseAction {
	@PmComment(R.id.listView) AbsListView listView;
	@NewObject(1) GetGroupSigninList  dao;
	GroupSigninListResult result;
	// The page a paging load fetched, null when it failed; "2" appends it on the UI thread.
	GroupSigninListResult nextPage;
	List<GroupSignin> list;
	GroupSigninListAdapter Adapter;
	String groupId;
	/**
	 * Number of the last page requested; it starts at 1 and is raised before each paging load.
	 */
	int pageIndex=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_signin_list);
		init(this, 1);
		alertDialogView(0);
		groupId=getIntent().getStringExtra("groupId");
		startThread(new onLoadThread(1));
		listView.setRecyclerListener(new BaseRecyclerListener());
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
								 int visibleItemCount, int totalItemCount) {
				// Fires when the last row is visible and each requested page is assumed full at 20
				// rows. With 20 rows and pageIndex 1, page 2 is requested, and the next request
				// then needs 40 rows. Raising pageIndex before the load stops repeated scroll
				// events from requesting the same page while it loads.
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
					if(totalItemCount>=pageIndex*20){
						Toast.makeText(getActivity(), "正在加载..", Toast.LENGTH_SHORT).show();
						pageIndex++;
						startThread(new onLoadThread(2));
					}
				}
			}
		});
	}
	@Override
	public void onMhandler(String msg) {
		if(msg.equals("1")){
			if(result!=null){
				if(result.getResult().getCode()==0){
					// The adapter is created once, over the list from the first load; later pages
					// are appended to that same list object.
					if(Adapter==null){
						Adapter=new GroupSigninListAdapter(getActivity(), list, freamMain);
					}
					listView.setAdapter(Adapter);
					if(result.getLsGroupSignin().size()<=0){
						alertMessage("错误", "没有相关数据");
					}
				}else{
					alertMessage("错误", result.getResult().getMsg());
				}
			}else{
				alertMessage("错误", "网络异常");
			}
			// Runs for every outcome of the first load, pairing with alertDialogView(0) in
			// onCreate.
			alertDialogView(1);	
		}else if(msg.equals("2")){
			// A failed page lowers pageIndex again, so scrolling to the end asks for it once more.
			if(nextPage!=null){
				list.addAll(nextPage.getLsGroupSignin());
				Adapter.notifyDataSetChanged();
			}else{
				pageIndex--;
			}
		}

	}
	class onLoadThread extends Thread{
        /**
         * 1 for the first load, 2 for a further page.
         */
        int cz;
        public onLoadThread(int cz){
            this.cz=cz;
        }
        @Override
        public void run() {
            // The message is sent also when the call throws or returns null, with the result
            // field null, so the handler reports the failure.
            if(cz==1){
                try {
                    result=dao.getObject(groupId, pageIndex);
                    if(result!=null){
                        list=result.getLsGroupSignin();
                    }
                    sendHandlerMeassage("1");
                } catch (Exception e) {
                    e.printStackTrace();
                    result=null;
                    sendHandlerMeassage("1");
                }
            }else if(cz==2){
                try {
                    // The page is kept for "2", which appends it to list on the UI thread.
                    nextPage=dao.getObject(groupId, pageIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                    nextPage=null;
                }
                sendHandlerMeassage("2");
            }
        }
    }
	public AbsListView getListView() {
		return listView;
	}
	public void setListView(AbsListView listView) {
		this.listView = listView;
	}
	public GetGroupSigninList getDao() {
		return dao;
	}
	public void setDao(GetGroupSigninList dao) {
		this.dao = dao;
	}
	public GroupSigninListResult getResult() {
		return result;
	}
	public void setResult(GroupSigninListResult result) {
		this.result = result;
	}
	public List<GroupSignin> getList() {
		return list;
	}
	public void setList(List<GroupSignin> list) {
		this.list = list;
	}
	public GroupSigninListAdapter getAdapter() {
		return Adapter;
	}
	public void setAdapter(GroupSigninListAdapter adapter) {
		Adapter = adapter;
	}

}
