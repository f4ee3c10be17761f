/*
 * Lists the guide's pictures page by page, with search by name, load-more on scroll, a large-image
 * view, delete and a way to add. Worker threads of onLoadThread fetch into shared fields (result
 * and list, nextPage, deleteResult) and post a number that onMhandler handles on the UI thread: 1
 * binds the first page, 2 appends the next page, 3 reports a delete and on success reloads. Any
 * reload sets pageIndex to 1 and Adapter to null before starting job 1, so the adapter is rebuilt
 * around the new list.
 */
package com.alvirex.piclist.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.piclist.adapter.PicListAdapter;
import com.alvirex.piclist.dao.DeletePic;
import com.alvirex.piclist.dao.GetPicListDao;
import com.alvirex.piclist.item.PicListAlertItem;
import com.alvirex.piclist.item.PicListDeleteItem;
import com.alvirex.piclist.item.PicListDetailAlertItem;
import com.alvirex.piclist.vo.Pic;
import com.alvirex.piclist.vo.PicListResult;
import com.alvirex.util.PMBaseAction;
import com.alvirex.util.Result;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PicListActivity extends PMBaseAction {
	@HeightProportion(13)
	@PmComment(R.id.add_button)
	Button add_button;
	@PmComment(R.id.senaLayout)
	LinearLayout senaLayout;
	@PmComment(R.id.listView)
	AbsListView listView;
	@NewObject(1)
	GetPicListDao dao;
	@NewObject(1)
	DeletePic deleDao;
	Result deleteResult;
	@NewObject(1)
	PicListResult result;
	// the page the load-more worker fetched, appended to list by onMhandler on the UI thread
	PicListResult nextPage;
	/**
	 * One-based page last requested; the scroll listener raises it before each load-more.
	 */
	int pageIndex = 1;
	@NewObject(1)
	PicListAdapter Adapter;
	List<Pic> list;
	AlertDialog alertDialog;
	AlertDialog detailAlert;
	AlertDialog deleteAlert;
	Pic pic;
	/**
	 * Holds the search filter under the key name, sent as the name argument of every list fetch;
	 * it starts as an empty string and is swapped for the map returned by the search screen.
	 */
	Map map;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic_list);
		init(this, 1);
	
		map = new HashMap();
		map.put("name", "");
		// 加载数据
		alertDialogView(0);
		startThread(new onLoadThread(1));

		// 搜索栏点击事件
		senaLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle mBundle = new Bundle();
				// HashMap is Serializable, so the cast lets the whole filter travel in the bundle
				// to the search screen.
				mBundle.putSerializable("mapstr", (Serializable) map);
				startActivityForResult(new Intent(PicListActivity.this, PicSearchActivity.class).putExtras(mBundle), 2);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

		// 列表项回收监听
		listView.setRecyclerListener(new BaseRecyclerListener());
		// 滚动到底部时加载下一页
		listView.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
				if (firstVisibleItem + visibleItemCount == totalItemCount) {
 					// A full page is taken as 20 rows, so more is fetched only while every page so
 					// far came back full. With pageIndex 1 and 20 rows loaded, 20 >= 20 raises
 					// pageIndex to 2 and starts job 2; repeated scroll events before it returns
 					// see 20 >= 40 fail and start nothing. If the first page had 15 rows, 15 < 20
 					// and no load-more starts.
 					if (totalItemCount >= pageIndex * 20) {
						Toast.makeText(getActivity(), "正在加载..", Toast.LENGTH_SHORT).show();
						pageIndex++;
						startThread(new onLoadThread(2));
 					}
				}
			}
		});

		// listView按钮点击事件
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The tapped item is kept in pic, which the large-image view and the delete job 3
				// both read later.
				pic = list.get(position);
				alertDialog = new AlertDialog.Builder(PicListActivity.this).create();
				alertDialog.show();
				PicListAlertItem item = new PicListAlertItem();
				View newView = getInFlaterView(R.layout.activity_pic_list_alert_item);
				createItem(item, newView);
				alertDialog.getWindow().setContentView(newView);
				// 大图弹窗
				item.getAlert_view_item1().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						detailAlert = new AlertDialog.Builder(PicListActivity.this).create();
						detailAlert.setCanceledOnTouchOutside(true);
						detailAlert.show();
						PicListDetailAlertItem m_item = new PicListDetailAlertItem();
						View detailView = getInFlaterView(R.layout.activity_pic_list_detail_alert);
						createItem(m_item, detailView);
						detailAlert.getWindow().setContentView(detailView);
						String url = pic.getPicUrl();
						// The host part of the URL is replaced before the image is loaded.
						url = url.replaceAll("www.guide-host.example", "192.168.5.196:8080");
						m_item.getBig_image().setBackgroundColor(Color.parseColor("#e1e1e1"));
						setImageViewPic(m_item.getBig_image(), url);
						m_item.getBig_image().setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								detailAlert.dismiss();
							}
						});
					}
				});
				// 删除图册弹窗
				item.getAlert_view_item2().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						alertDialog.dismiss();
						deleteAlert = new AlertDialog.Builder(PicListActivity.this).create();
						deleteAlert.show();
						PicListDeleteItem d_item = new PicListDeleteItem();
						View d_alertView = getInFlaterView(R.layout.activity_pic_delete_alert);
						createItem(d_item, d_alertView);
						deleteAlert.getWindow().setContentView(d_alertView);
						d_item.getTextView3().setOnClickListener(new OnClickListener() {
							@Override
    						public void onClick(View v) {
								deleteAlert.dismiss();
								alertDialogView(0);
								startThread(new onLoadThread(3));
							}
						});
						d_item.getTextView4().setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								deleteAlert.dismiss();
							}
						});
					}
				});
			}
		});
		// 添加图册点击事件
		add_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(PicListActivity.this,AddPicActivity.class), 1);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});

	}

	@Override
	public void onMhandler(String msg) {
		if (msg.equals("1")) {
			if (result != null) {
				if (result.getResult().getCode() == 0) {
					// The adapter is rebuilt only after a fresh load has nulled it, so it wraps
					// the newly fetched list. Next pages are appended to that same list by "2".
					if (Adapter == null) {
						Adapter = new PicListAdapter(getActivity(), list,freamMain);
					}
					listView.setAdapter(Adapter);
					// A successful call with an empty page still binds the adapter and then tells
					// the user there is no data.
					if (result.getLsPic().size() <= 0) {
						alertMessage("提示", "没有相关数据");
					}
				} else {
					alertMessage("错误", result.getResult().getMsg());
				}
			} else {
				alertMessage("错误", "网络异常");
			}
			alertDialogView(1);
		} else if (msg.equals("2")) {
			// A reload has dropped the adapter, and the old list's page goes with it.
			if (Adapter != null) {
				list.addAll(nextPage.getLsPic());
				Adapter.notifyDataSetChanged();
			}
		}else if(msg.equals("3")){
			if (deleteResult !=null && deleteResult.getCode() == 0) {
				alertMessage("提示", "删除成功！");
				// Dropping the adapter and resetting the page makes job 1 rebuild the list from
				// the first page, without the deleted picture.
				Adapter=null;				
				pageIndex=1;
				startThread(new onLoadThread(1));
			}
			else{
				// A null deleteResult means the call threw, reported as a network error.
				alertMessage("提示", deleteResult != null ? deleteResult.getMsg() : "网络异常");
			}			
			alertDialogView(1);
		}
	} 

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 1 comes back from AddPicActivity after a save; the search filter is cleared along
		// with the reload.
		if (resultCode == 1) {
			alertDialogView(0);
			pageIndex =1;
			Adapter=null;
			map.put("name","");
			startThread(new onLoadThread(1));
		}
		if (resultCode == 2) {
			alertDialogView(0);
			// Code 2 comes from the search screen, whose intent carries the new filter map under
			// mapstr.
			map=((Map) data.getSerializableExtra("mapstr"));
			pageIndex = 1;
			Adapter = null;
			startThread(new onLoadThread(1));
		}
	};

	class onLoadThread extends Thread {
		int cz;

		public onLoadThread(int cz) {
			this.cz = cz;
		}

		@Override
		public void run() {
			if (cz == 1) {
				try {
					// cz 1 replaces list with page pageIndex, cz 2 fetches the next page into
					// nextPage, and cz 3 deletes pic. Each posts its own number as the message;
					// cz 1 and cz 3 also on a null result or an exception.
					result = dao.getObject(ConstantList.user.getGuide().getGuideId(), map.get("name").toString(), pageIndex);
					// A null result leaves list untouched, and onMhandler shows the network error.
					if (result != null) {
						list = result.getLsPic();
					}
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					result = null;
					sendHandlerMeassage("1");
				}
			} else if (cz == 2) {
				try {
					nextPage = dao.getObject(ConstantList.user.getGuide().getGuideId(), map.get("name").toString(), pageIndex);
					// A null page or an exception sends no message, and pageIndex stays raised:
					// after a failed page 2 with 20 rows shown, 20 < 40 stops further load-more
					// until a reload resets it.
					if (nextPage != null) {
						sendHandlerMeassage("2");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(cz==3){
				try{
					// pic is the item last tapped in the list; a thrown call is reported through
					// the same message with a null result.
					deleteResult=deleDao.getObject(pic.getPicId());
					sendHandlerMeassage("3");
					
				}catch(Exception e){
					e.printStackTrace();
					deleteResult=null;
					sendHandlerMeassage("3");
				}
			}
		}
	}
}
