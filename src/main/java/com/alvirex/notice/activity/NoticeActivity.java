package com.alvirex.notice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.notice.adapter.NoticeMsgAdapter;
import com.alvirex.notice.dao.NoticeMsgDao;
import com.alvirex.notice.vo.NoticeMsgList;
import com.alvirex.notice.vo.NoticeMsgListResult;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;

import java.util.List;

/**
 * Paged notice list: page 1 replaces list, later pages append to it, and a search from
 * NoticeSearchActivity restarts paging at page 1.
 */
public class NoticeActivity extends PMBaseAction{
	/**
	 * pageIndex is 1-based and names the last page requested.
	 */
	int pageIndex =1;
	int pageRows=20;
	@PmComment(R.id.listView1)
	ListView listView1;
	@NewObject(1)
	NoticeMsgDao dao;
	NoticeMsgListResult result;
	// the page the load-more worker fetched, appended to list by onMhandler; null when it failed
	NoticeMsgListResult nextPage;
	NoticeMsgAdapter adapter;
	List<NoticeMsgList>list;
	String keyword;
	/**
	 * When true, the next page-1 result builds a new adapter instead of reusing the existing one.
	 */
	boolean reloading=false;
	@PmComment(R.id.senaLayout)
	LinearLayout senaLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_list);
		this.init(this,1);
		alertDialogView(0);
		startThread(new onLoadThread(1));
		
		listView1.setRecyclerListener(new BaseRecyclerListener());
		listView1.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view,
					int scrollState) {
				
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
			       // load the next page once the last loaded row becomes visible
			       if(firstVisibleItem+visibleItemCount==totalItemCount&&totalItemCount>=20*pageIndex)
			        {
			        	Toast.makeText(getActivity(), "正在加载..", Toast.LENGTH_SHORT).show();
			            // Raising pageIndex first also raises the threshold. After page 2 is
			            // requested, page 3 needs 40 rows, so repeated scroll callbacks don't
			            // request page 2 again. A page shorter than 20 rows ends paging.
			            pageIndex=pageIndex+1;
			        	startThread(new onLoadThread(2));
			        }
				
			}
		});
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes list directly, so list must hold the rows the adapter shows.
				NoticeMsgList entity = list.get(position);
				Intent intent = new Intent();

				intent.putExtra("title", entity.getTitle());
				intent.putExtra("creTime", entity.getCreTime());
				intent.putExtra("content", entity.getContent());
				intent.putExtra("msgType", entity.getMsgType());
				intent.setClass(NoticeActivity.this, NoticeInfoActivity.class);
				// request code 1: a search opened from the detail screen hands its keyword back here
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

			
			}
		});
		senaLayout.setOnClickListener(new android.view.View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		
				
				Intent intent = new Intent();
				intent.putExtra("keyword", keyword);
				intent.setClass(NoticeActivity.this, NoticeSearchActivity.class);
			    // Request code 1 is the case onActivityResult handles.
			    startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

				
			}
		});
	}
	@Override
	public void onMhandler(String msg) {
		if(msg.equals("1")){
			if(result!=null){
				if(result.getResult().getCode()==0){
					// An empty page only shows a toast; the adapter is still set up below.
					if(result.getLsNoticeMsg().size()==0){
						Toast.makeText(this, "没有相关数据", Toast.LENGTH_SHORT).show();
					}
					if(reloading){
						adapter=null;
				}
				if(adapter==null){
				adapter = new NoticeMsgAdapter(this.getActivity(),list,freamMain);
				listView1.setAdapter(adapter);
			}
				}else {
                alertMessage("error",result.getResult().getMsg());
				
			}
     
			}else{
				alertMessage("错误", "网络异常");
			}
		// a new search has been applied, later loads reuse the adapter again
		reloading=false;

	alertDialogView(1);
		}
		else if(msg.equals("2")){
			
			// The rows are appended here, on the UI thread. A page of the previous search (a reload
			// is pending) is dropped; a failed page lowers pageIndex so it is requested again.
			if(!reloading){
				if(nextPage==null){
					pageIndex--;
				}else{
					list.addAll(nextPage.getLsNoticeMsg());
					adapter.notifyDataSetChanged();
				}
			}
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// data is null when the search screen closes without its button, for example via back, and
		// the current list stays.
		if(data!=null){
		switch (requestCode) {
		case 1:
			this.result=null;
			keyword=data.getStringExtra("keyword");
			// A new keyword restarts paging from the first page.
			pageIndex=1;
			startThread(new onLoadThread(1));
			// reloading makes the coming page-1 message rebuild the adapter around the new list.
			reloading=true;
			alertDialogView(0);
						
			break;

		default:
			break;
		}
		}
	}
	/**
	 * it=1 loads the first page and replaces list; it=2 fetches pageIndex into nextPage. Each sends
	 * its message also on a null result or an exception.
	 */
	class onLoadThread extends Thread {
		
       int it;
		public onLoadThread(int it){
			this.it=it;
		}
		@Override
		public void run() {
			if(it==1){
			try {
				 // keyword is null until a search returns one.
				 result = dao.getObject(keyword,pageIndex,pageRows);
				 if(result!=null){
					 list=result.getLsNoticeMsg();
				}
				   sendHandlerMeassage("1");
			    }catch (Exception e)
			    {
			    	e.printStackTrace();
			    	result=null;
			    	sendHandlerMeassage("1");
			    }
			}else if(it==2){
				
				try {
					nextPage = dao.getObject(keyword == null ? "" : keyword,pageIndex,pageRows);
				    }catch (Exception e)
				    {
				    	e.printStackTrace();
				    	nextPage=null;
				    }
				   sendHandlerMeassage("2");
				
			}
			
			
		}
		
	}
	public ListView getListView1() {
		return listView1;
	}
	public void setListView1(ListView listView1) {
		this.listView1 = listView1;
	}
	public NoticeMsgDao getDao() {
		return dao;
	}
	public void setDao(NoticeMsgDao dao) {
		this.dao = dao;
	}
	public NoticeMsgListResult getResult() {
		return result;
	}
	public void setResult(NoticeMsgListResult result) {
		this.result = result;
	}
	public NoticeMsgAdapter getAdapter() {
		return adapter;
	}
	public void setAdapter(NoticeMsgAdapter adapter) {
		this.adapter = adapter;
	}
	public List<NoticeMsgList> getList() {
		return list;
	}
	public void setList(List<NoticeMsgList> list) {
		this.list = list;
	}
	public LinearLayout getSenaLayout() {
		return senaLayout;
	}
	public void setSenaLayout(LinearLayout senaLayout) {
		this.senaLayout = senaLayout;
	}
	
}
