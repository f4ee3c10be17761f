/*
 * Shows a paged list of recruitment entries, 20 per page, filtered by taName and positionName.
 * Background initThread instances call the DAO and report back by message code: "1" builds a fresh
 * adapter, "2" shows a no-data alert, and "3" appends a further page. Scrolling to the end
 * requests the next page. The search screen returns new filters through onActivityResult, which
 * restarts from page 1. An item tap opens the detail screen with that entry.
 */
package com.alvirex.recruitment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.recruitment.adapter.RecruitmentAdapter;
import com.alvirex.recruitment.dao.getRecruitmentListDao;
import com.alvirex.recruitment.vo.Recruitment;
import com.alvirex.recruitment.vo.RecruitmentListResult;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;

import java.util.List;

public class RecruitmentActivity extends PMBaseAction {
	@PmComment(R.id.recruitment_listView)
	AbsListView listview;
	@NewObject(1)
	getRecruitmentListDao dao;
	List<Recruitment> list;
	RecruitmentAdapter adapter;
	@PmComment(R.id.sena)
	LinearLayout sena;
	RecruitmentListResult result;
	List<Recruitment> nextPage;
	String taName = "";
	String positionName = "";
    /**
     * This is the last page requested. It is incremented before a next-page fetch and decremented
     * again if that fetch returns nothing.
     */
    int pageIndex=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.recruitment_list);
		this.init(this, 1);
		this.alertDialogView(0);
		this.startThread(new initThread(1));
		sena.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent senaIntent = new Intent(getActivity(),RecruitmentSeanActivity.class);
				senaIntent.putExtra("taName", taName);
				senaIntent.putExtra("positionName", positionName);
				// Request code 1 is not checked on return. Only resultCode 1 from the search
				// screen triggers a reload.
				startActivityForResult(senaIntent, 1);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		listview.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				

			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
				// Raising pageIndex right away stops repeat triggers while the fetch runs. With 20
				// rows and pageIndex 1, 20>=20 loads page 2. Afterwards 20>=40 fails until rows
				// arrive. If page 2 adds 15 rows, 35>=60 fails, so a short page ends further
				// loading.
				if ((firstVisibleItem + visibleItemCount == totalItemCount)
                        &&(totalItemCount>=pageIndex*20) ) {

                    Toast.makeText(getActivity(),"正在加载..", Toast.LENGTH_SHORT).show();
                    pageIndex += 1;
                    startThread(new initThread(2));
                }
				
			}
		});
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), RecruitmentInfoActivity.class);
				Bundle bundle = new Bundle();
				// The Recruitment object is passed as a Serializable under "info", which
				// RecruitmentInfoActivity reads back.
				bundle.putSerializable("info",list.get(position));
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
	}

	@Override
	public void onMhandler(String msg) {
		if(msg.equals("1")){
			if(this.list!=null){
				// A new adapter is built over the replaced list each time, so a new search
				// discards earlier pages. If the result held no list, the old adapter stays.
				this.adapter = new RecruitmentAdapter(this.getActivity(),this.freamMain,this.list);
				this.listview.setAdapter(this.adapter);
			}
		}else if(msg.equals("2")){
			this.alertMessage("提示", "没有相关数据");
		}else if(msg.equals("3")){
			// A missing next page lowers pageIndex again, so scrolling to the end asks for it anew.
			if(nextPage!=null){
				list.addAll(nextPage);
				adapter.notifyDataSetChanged();
			}else{
				pageIndex -= 1;
			}
		}
		// This runs for every message code, pairing with the alertDialogView(0) issued before each
		// load.
		this.alertDialogView(1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode==1){
			// The filters and paging are reset together, so the next scroll-triggered fetch asks
			// for page 2 of the new search.
			pageIndex=1;
			this.alertDialogView(0);
			this.taName = data.getStringExtra("taName");
			this.positionName = data.getStringExtra("positionName");
			this.startThread(new initThread(1));
		}
	}

	class initThread extends Thread {
		int cz;

		public initThread(int cz) {
			this.cz=cz;
		}

		@Override
		public void run() {
			// cz 1 replaces the list with page 1. cz 2 fetches page pageIndex into nextPage (null on
			// failure), which onMhandler("3") appends.
			if(cz==1){
				try {
					result = dao.getObject(taName, positionName, 1, 20);
					if (result != null) {
						list = result.getLsRecruitment();
						sendHandlerMeassage("1");
					} else {
						sendHandlerMeassage("2");
					}
				} catch (Exception e) {
					e.printStackTrace();
					sendHandlerMeassage("2");
				}
			}else if(cz==2){
			   	try {
			    	RecruitmentListResult result1 = dao.getObject(taName, positionName, pageIndex, 20);
					nextPage = result1 != null ? result1.getLsRecruitment() : null;
				} catch (Exception e) {
					e.printStackTrace();
					nextPage = null;
				}
				sendHandlerMeassage("3");
			}
		}

	}
}
