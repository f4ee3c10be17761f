/*
 * Shows the travel notes of the guide in ConstantList.user as a paged list, and lets the user
 * search, create, view, modify, edit, delete or submit them. Each network call runs on an
 * onLoadThread worker, which writes its outcome into shared fields and posts a string code.
 * onMhandler then reads those fields on the UI thread. Scrolling to the end raises pageIndex and
 * fetches the next page. A search, a returning editor, or a successful delete or submit resets the
 * page and sets reloading before a fresh first-page load.
 */
package com.alvirex.travel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.travel.adapter.TravelAdapter;
import com.alvirex.travel.dao.TravelDao;
import com.alvirex.travel.dao.TravelDeleteDao;
import com.alvirex.travel.dao.TravelSubmitDao;
import com.alvirex.util.Result;
import com.alvirex.travel.vo.TravelDeleteItem;
import com.alvirex.travel.vo.TravelList;
import com.alvirex.travel.vo.TravelListResult;
import com.alvirex.travel.vo.TravelListViewAlertItem;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

import java.util.List;

public class TravelActivity extends PMBaseAction{
	@PmComment(R.id.travel_listView)
	ListView travel_listView;	
	@PmComment(R.id.newTravelButton)
	@HeightProportion(13)
	Button newTravelButton;	
	@PmComment(R.id.senaLayout)
	LinearLayout senaLayout;	
 	@NewObject(1)
	TravelDao dao;
 	/**
 	 * Rows held by the adapter. Each successful first-page load replaces it, and each accepted
 	 * next page extends it.
 	 */
 	List<TravelList>list;
 	TravelAdapter adapter;
 	/**
 	 * Outcome of the last first-page load. A null value, whether the call threw or returned
 	 * nothing, is shown by onMhandler as a network error.
 	 */
 	TravelListResult result;
 	// the page the load-more worker fetched, appended to list by onMhandler
 	TravelListResult nextPage;
 	// a delete or submit that failed, shown by onMhandler; null when the call itself failed
 	Result failed;
 	/**
 	 * 1-based number of the last page requested. It also sets the scroll threshold of pageIndex*20
 	 * rows.
 	 */
 	int pageIndex=1;
 	/**
 	 * Rows asked for per page; the scroll check uses a literal 20 that matches this value.
 	 */
 	int pageRows=20;
 	AlertDialog alertdialog;
 	AlertDialog deleteDialog;
	/**
	 * Index of the last tapped row. The option dialog and the delete and submit workers read it
	 * later.
	 */
	int position;
	/**
	 * When a reload sets reloading, the next "1" message builds a new adapter over the new list and
	 * clears reloading; a page that arrives before it belongs to the old list and is dropped.
	 */
	boolean reloading = false; 
	@NewObject(1)
	TravelDeleteDao daos;
	@NewObject(1)
	TravelSubmitDao subDao;
	/**
	 * Current search filters, sent to the search screen and with every page request. An edit
	 * return, a delete or a submit sets them to empty strings.
	 */
	String title;
	String travelSts;
	/**
	 * editorOpened marks that a create or edit screen was opened, so its return is handled even when it
	 * carries no data.
	 */
	boolean editorOpened=false;
 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		/**加载已发送数据(如果存在)**/
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_list);
  		/**创建渲染类**/
		init(this, 1);
		//获取数据加载界面
		alertDialogView(0);
	    /**开启线程**/
	    this.startThread(new onLoadThread(1));
	    // The first-page worker starts before the listeners exist; its "1" message creates the
	    // adapter on the UI thread.
	    travel_listView.setRecyclerListener(new BaseRecyclerListener());
	    
	    senaLayout.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				Intent intent =new Intent();
				intent.putExtra("title", title);
				intent.putExtra("travelSts", travelSts);
				intent.setClass(TravelActivity.this, TravelSearchActivity.class);
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}			
		});
	    newTravelButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
	 			editorOpened=true;
				Intent intent =new Intent();
				intent.setClass(TravelActivity.this, TravelNewActivity.class);
				startActivityForResult(intent, 2);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}			
		});
		travel_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// For example, with pageIndex 1 and 20 rows, showing rows 12 to 19 gives 12+8==20
				// and 20>=20, so page 2 is fetched. If page 2 brings 15 rows, the total is 35,
				// which is below 40, so paging stops.
				if((firstVisibleItem+visibleItemCount==totalItemCount&&(totalItemCount>=(pageIndex*20)))){			
					Toast.makeText(getActivity(), "正在加载..", Toast.LENGTH_SHORT).show();
					// pageIndex is raised before the worker starts, so the threshold moves up at
					// once and repeated onScroll calls do not fetch the same page while it loads.
					pageIndex++;
					startThread(new onLoadThread(2));
				}			
			}
		});
		travel_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Saved in a field because the option handlers and workers run after this callback
				// has returned.
				position=arg2;
				alertdialog = new AlertDialog.Builder(TravelActivity.this).create();
		        alertdialog.show();
			    TravelListViewAlertItem items = new TravelListViewAlertItem();
			    View alertView = getInFlaterView(R.layout.travel_listview_alertview);
				createItem(items, alertView);
				alertdialog.getWindow().setContentView(alertView);
				items.getTravel_list_alert_view_item1().setOnClickListener(new View.OnClickListener() {	
					public void onClick(View v) {
						alertdialog.dismiss();
						// Viewing passes the row's fields directly, so no fetch is needed to show
						// the details.
						TravelList t=list.get(position);
						Intent intent =new Intent();
						intent.putExtra("title", t.getTitle());
						intent.putExtra("travelSts", t.getTravelSts());
						intent.putExtra("creTime", t.getCreTime());
						intent.putExtra("content", t.getContent());
						intent.setClass(TravelActivity.this, TravelInfoActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
				items.getTravel_list_alert_view_item2().setOnClickListener(new View.OnClickListener() {	
					public void onClick(View v) {
						alertdialog.dismiss();
						TravelList t=list.get(position);
						Intent intent =new Intent();
						intent.putExtra("travelId", t.getTravelId());
						// Modify passes only the id and is started without a result, so returning
						// from it does not reload the list.
						intent.setClass(TravelActivity.this, TravelModifyActivity.class);
						startActivity(intent);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
				items.getTravel_list_alert_view_item3().setOnClickListener(new View.OnClickListener() {	
					public void onClick(View v) {
				 		alertdialog.dismiss();
						TravelList t=list.get(position);
						Intent intent =new Intent();
						intent.putExtra("title", t.getTitle());
						intent.putExtra("content", t.getContent());
						intent.putExtra("binaryPic", t.getPicUrl());
						intent.putExtra("travelId", t.getTravelId());
						intent.setClass(TravelActivity.this, TravelEditActivity.class);
						// Set before the launch, so that onActivityResult reloads even if the
						// editor returns no data.
						editorOpened=true;
						startActivityForResult(intent, 2);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
				items.getTravel_list_alert_view_item4().setOnClickListener(new View.OnClickListener() {	
					public void onClick(View v) {
						alertdialog.dismiss();
						deleteDialog = new AlertDialog.Builder(TravelActivity.this).create();
						// Tapping outside does not close the confirmation, so it is closed through
						// its two buttons.
						deleteDialog.setCanceledOnTouchOutside(false);
						deleteDialog.show();
				        TravelDeleteItem deleteItem = new TravelDeleteItem();
				        View deleteAlertView = getInFlaterView(R.layout.travel_listview_deletealert);
						createItem(deleteItem, deleteAlertView);
						deleteDialog.getWindow().setContentView(deleteAlertView);
						deleteItem.getTravel_sureButton().setOnClickListener(new View.OnClickListener() {		
							@Override
							public void onClick(View v) {
					 			deleteDialog.dismiss();
								// Mode 3 deletes the row at position.
								startThread(new onLoadThread(3));
						    }
						});
						deleteItem.getTravel_cancelButton().setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
						    	deleteDialog.dismiss();
						    }
						});
					}
				});
				items.getTravel_list_alert_view_item5().setOnClickListener(new View.OnClickListener() {	
					public void onClick(View v) {
				 		alertdialog.dismiss();
				 		// Mode 4 submits the row at position; the worker itself checks that the
				 		// row can be submitted.
				 		startThread(new onLoadThread(4));
					}
				});
			}
		});
				
	}
   /**
    * Worker modes: 1 loads the first page with the current filters, 2 fetches the next page, 3
    * deletes the selected note, and 4 submits it. Results reach the UI through sendHandlerMeassage
    * and onMhandler, failures too.
    */
   class onLoadThread extends Thread{
		int it;
		public onLoadThread(int it){
			this.it=it;
		}
		public void run() {
			if(it==1){
				try {
					// Every page request sends the guide id together with the current title,
					// travelSts and page values.
					result=dao.getObject(ConstantList.user.getGuide().getGuideId(), title, travelSts, pageIndex, pageRows);
					if(result!=null){
						 // list is replaced only on a non-null result, so a failed load keeps the
						 // old rows.
						 list=result.getLsTravel();
 					}
					//发送消息
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					result=null;
					sendHandlerMeassage("1");
				}	
			}else if(it==2){
				try {
					// Paging requests the next page of the current search into nextPage, so result
					// is left as it was.
					nextPage=dao.getObject(ConstantList.user.getGuide().getGuideId(), title, travelSts, pageIndex, pageRows);
					if(nextPage!=null){
					     //发送消息
					     sendHandlerMeassage("2");
 					}
				} catch (Exception e) {
					e.printStackTrace();
				}	
			}else if(it==3){//删除
				try {
					// Reads position as it stands when the worker runs.
					TravelList t=list.get(position);				
					Result result=daos.getObject(t.getTravelId());
					// On success no message is posted here; the "1" message of the reload that
					// follows reports the outcome.
					if(result!=null&&result.getCode()==0){
						// After a delete, the filters are cleared and page 1 reloads, and reloading
						// forces a fresh adapter.
						TravelActivity.this.result=null;
						TravelActivity.this.title= "";
						TravelActivity.this.travelSts= "";
						pageIndex=1;
						reloading=true;
			    		TravelActivity.this.startThread(new onLoadThread(1));
					}else{
						// failed ends up null when the call returned nothing, which onMhandler
						// shows as a network error.
						failed=result;
						sendHandlerMeassage("4");
					}
				} catch (Exception e) {
					e.printStackTrace();
					failed=null;
					sendHandlerMeassage("4");
				}
			}else if(it==4){//提交
				try {
					TravelList t=list.get(position);
					// Only a row with travelSts "0" is sent. Any other status posts "3", a toast
					// saying the note was already submitted.
					if("0".equals(t.getTravelSts())){
						Result result=subDao.getObject(t.getTravelId());
						if(result!=null&&result.getCode()==0){
							TravelActivity.this.result=null;
							TravelActivity.this.title= "";
							TravelActivity.this.travelSts= "";
							pageIndex=1;
							reloading=true;
				    		TravelActivity.this.startThread(new onLoadThread(1));
							// Toasts must be shown from the UI thread
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(TravelActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
								}
							});
						}else{
							failed=result;
							sendHandlerMeassage("4");
						}
					}else{
						sendHandlerMeassage("3");
					}
				} catch (Exception e) {
					e.printStackTrace();
					failed=null;
					sendHandlerMeassage("4");
				}
			} 
		}
	}
	
	/**
	 * Runs the UI side of each worker code: "1" applies a first page, "2" appends a page, "3"
	 * warns that a note was already submitted, and "4" reports a failed delete or submit.
	 */
	public void onMhandler(String msg) {
		if(msg.equals("1")){
			if (result!=null) {
				// Code 0 is success. Any other code shows the server's message, and the adapter is
				// kept.
				if (result.getResult().getCode()==0) {
					// An empty page is still shown after the toast, so a search with no matches
					// leaves an empty list.
					if(result.getLsTravel().size()==0){
						Toast.makeText(this, "没有相关数据", Toast.LENGTH_SHORT).show();
					}
					// After a reload, list is a new object, so a new adapter is built over it.
					if(reloading==true){
						adapter=null;
					}
 					if (adapter==null) {
						adapter=new TravelAdapter(getActivity(), list, this.freamMain);
						travel_listView.setAdapter(adapter);
					}
 				}else{
					alertMessage("error", result.getResult().getMsg());
				}
			}else{
				alertMessage("错误", "网络异常");
			}
			// reloading is cleared on every outcome so that later pages are appended again.
			// alertDialogView(1) follows each first-page outcome, matching the alertDialogView(0)
			// made before the load.
			reloading = false;
			alertDialogView(1);
		}else if(msg.equals("2")){
			// The rows are appended here, on the UI thread, to the list of the adapter that a "1"
			// load created. A page of the list a pending reload replaces is dropped.
			if(!reloading){
				// Appending happens only here on the UI thread, to the list the current adapter
				// holds.
				list.addAll(nextPage.getLsTravel());
				adapter.notifyDataSetChanged();
			}
		}else if(msg.equals("3")){
			Toast.makeText(this, "此游记已提交，不能重复提交", Toast.LENGTH_SHORT).show();
		}else if(msg.equals("4")){
			// A non-null failed carries the server's message; null means the call threw or
			// returned nothing.
			alertMessage("错误", failed==null ? "网络异常" : failed.getMsg());
		}
	}	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A return is handled when it carries data or when an editor was opened; otherwise, for
		// example a search screen closed without data, it is ignored.
		if(data!=null||editorOpened==true){
			switch (requestCode) {
				case 1://                       搜索
					// Request 1 keeps the filters the search screen returned and reloads from page
					// 1.
					TravelActivity.this.result=null;
					TravelActivity.this.title=data.getStringExtra("title");
					TravelActivity.this.travelSts=data.getStringExtra("travelSts");
					pageIndex=1;
					TravelActivity.this.startThread(new onLoadThread(1));
					// Set after the worker starts. Its effect is to make the next "1" message
					// build a new adapter and drop stale pages.
					reloading = true;
					alertDialogView(0);
					break;
				case 2://                       新建或更新游记
					// Request 2 is a create or edit return. It clears the filters so the changed
					// note appears in the full list.
					TravelActivity.this.result=null;
					TravelActivity.this.title= "";
					TravelActivity.this.travelSts= "";
					pageIndex=1;
		    		TravelActivity.this.startThread(new onLoadThread(1));
					reloading = true;
					// editorOpened is cleared only here, once the create or edit return is handled.
					editorOpened=false;
					break;			
			}
			
		}
	}
	public ListView getTravel_listView() {
		return travel_listView;
	}
	public void setTravel_listView(ListView travel_listView) {
		this.travel_listView = travel_listView;
	}
	public Button getNewTravelButton() {
		return newTravelButton;
	}
	public void setNewTravelButton(Button newTravelButton) {
		this.newTravelButton = newTravelButton;
	}
	public LinearLayout getSenaLayout() {
		return senaLayout;
	}
	public void setSenaLayout(LinearLayout senaLayout) {
		this.senaLayout = senaLayout;
	}
}
