/*
 * Shows the groups for the guide id in ConstantList.user page by page, filtered by a map of search
 * fields. onCreate fills the map with empty values and starts a full load; scrolling to the end
 * fetches the next page. Tapping a row opens a dialog whose four choices start three other screens
 * or a confirm call. An onLoadThread writes result, nextPage or mResult and posts "1", "2" or "3",
 * which onMhandler applies on the UI thread before closing the progress dialog. A new search or a
 * successful confirm clears Adapter and resets pageIndex to 1, so the next load rebuilds the list
 * from the first page.
 */
package com.alvirex.group.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.group.Item.GroupLsAlertViewItem;
import com.alvirex.group.adapter.GroupLsInfoListAdapter;
import com.alvirex.group.dao.ConfirmGroup;
import com.alvirex.group.dao.GetGroupLsInfoList;
import com.alvirex.group.vo.GroupLsInfo;
import com.alvirex.group.vo.GroupLsInfoListResult;
import com.alvirex.util.PMBaseAction;
import com.alvirex.util.Result;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupLsInfoListActivity extends PMBaseAction {

	@PmComment(R.id.listView)
	AbsListView listView;
	@PmComment(R.id.sena)
	LinearLayout senaLayout;//搜索按钮
	@NewObject(1)
	GetGroupLsInfoList dao;
	@NewObject(1)
	ConfirmGroup confirmDao;
	Result mResult;
	/**
	 * Result of the last full load; null after a failed call.
	 */
	GroupLsInfoListResult result;
	/**
	 * The page a paging load fetched, null when it failed; "2" appends it on the UI thread.
	 */
	GroupLsInfoListResult nextPage;
	/**
	 * Rows shown by the adapter; a full load replaces it and a page load appends to it.
	 */
	List<GroupLsInfo>list;
	GroupLsInfoListAdapter Adapter;
	/**
	 * Page to request, starting at 1; the scroll listener raises it before a page load and
	 * onMhandler lowers it again when that load fails.
	 */
	int pageIndex = 1;
	/**
	 * Search fields sent with every load; the search screen receives the whole map and returns a
	 * whole new one.
	 */
	Map<String,String>map;
	AlertDialog alertDialog;
	/**
	 * Row last tapped; the dialog choices and the confirm worker read it.
	 */
	GroupLsInfo gli;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_ls_info_list);
		//初始化
		init(this,1);
		//设置搜索条件
		map=new HashMap<String,String>();
		// Every key starts empty; the loader reads seven of them, but not groupSts or guideSts.
		map.put("groupSn","");
		map.put("groupName", "");
		map.put("departTimeStart", "");
		map.put("departTimeEnd", "");
		map.put("taName","");
		map.put("groupSts","");
		map.put("guideSts","");
		map.put("groupStsTag","");
		map.put("guideStsTag","");
		//创建对话框
		alertDialogView(0);
		//开启子线程--加载数据
		startThread(new onLoadThread(1));
		
		//搜索条件
		senaLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Bundle bundle=new Bundle();
				// The map goes out as a Serializable extra under "mapstr", the same key
				// onActivityResult reads back.
				bundle.putSerializable("mapstr", (Serializable)map);
				startActivityForResult(new Intent(GroupLsInfoListActivity.this,GroupLsInfoSearchActivity.class).putExtras(bundle), 1);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
		listView.setRecyclerListener(new BaseRecyclerListener());
		
		//滚动监听
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			 
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				//scrollState 表示滚动的状态
			}
			
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,int totalItemCount) {
				//滚动时调用
				// firstVisibleItem表示第一个item的位置
				// visibleItemCount 表示当前能够看到的可见item数量
				// totalItemCount 表示item的总数
				boolean end = firstVisibleItem+ visibleItemCount== totalItemCount;
				// Each page is taken to hold 20 rows. With pageIndex 1 and 20 rows, reaching the
				// end gives 20 >= 20, so page 2 is requested. While it loads the count stays 20
				// and 20 >= 40 fails, so further scrolling sends no second request. If page 1 held
				// 15 rows, 15 >= 20 fails and no more pages are asked for, and an empty list gives
				// 0 >= 20, which loads nothing.
				if (end&&totalItemCount>=pageIndex*20) {
					Toast.makeText(getActivity(), "正在加载..", Toast.LENGTH_SHORT).show();
					// Raised here on the UI thread before the worker starts, so cz 2 requests the
					// new page.
					pageIndex++;
					// 开启子线程加载数据
					startThread(new onLoadThread(2));
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				//创建对话框
				alertDialog=new AlertDialog.Builder(GroupLsInfoListActivity.this).create();
				//显示对话框
				alertDialog.show();
				//实例化当前选中的对象
				gli=list.get(position);
				
				GroupLsAlertViewItem glai=new GroupLsAlertViewItem();
				//加载布局文件
				View alertView=getInFlaterView(R.layout.activity_group_ls_alert);
				//为item里的控件一一对应
				createItem(glai, alertView);
				//得到窗口对象
				alertDialog.getWindow().setContentView(alertView);
				
				//团队详情
				glai.getAlert_view_item1().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						alertDialog.dismiss();
						startActivity(new Intent(GroupLsInfoListActivity.this,GroupDetailActivity.class).putExtra("groupId", gli.getGroupId()));
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
				
				//旅客名单
				glai.getAlert_view_item2().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						alertDialog.dismiss();
						startActivity(new Intent(GroupLsInfoListActivity.this,GroupSigninListActivity.class).putExtra("groupId", gli.getGroupId()));
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
				
				//团费明细
				glai.getAlert_view_item3().setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						alertDialog.dismiss();
						// Opens the expense list of this group, passing its id as "groupId".
						startActivity(new Intent(GroupLsInfoListActivity.this,GroupExpenseListActivity.class).putExtra("groupId", gli.getGroupId()));
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
				//团队确认
				glai.getAlert_view_item4().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						alertDialog.dismiss();
						// A guideSts of "1" is reported as already confirmed, so no call is made
						// and no progress dialog opens.
						if(gli.getGuideSts().toString().equals("1")){
							Toast.makeText(getActivity(), "状态已确认！无需重复提交", Toast.LENGTH_SHORT).show();
						}else{
							alertDialogView(0);
							startThread(new onLoadThread(3));
						}
					}
				});
				
			}
			
		});
		
	}

	@Override
	public void onMhandler(String msg) {
		if (msg.equals("1")) {
			if (result != null) {
				// Only code 0 binds the list; an empty page still binds it and then shows a
				// notice.
				if (result.getResult().getCode() == 0) {
					// Kept while non-null, so page loads reuse it; reloads set it to null so a new
					// one is built over the replaced list.
					if (Adapter == null) {
						Adapter = new GroupLsInfoListAdapter(getActivity(), list,freamMain);
					}
					listView.setAdapter(Adapter);
					if (result.getLsGroupLsInfo().size() <= 0) {
						alertMessage("提示", "没有相关数据");
					}
				} else {
					alertMessage("错误", result.getResult().getMsg());
				}
			} else {
				alertMessage("错误", "网络异常");
			}
		} else if (msg.equals("2")) {
			// A reload (search or confirm) has dropped the adapter, and the page of the old list
			// is dropped with it. A failed page lowers pageIndex so the end of the list asks again.
			if (Adapter != null) {
				if (nextPage != null) {
					list.addAll(nextPage.getLsGroupLsInfo());
					Adapter.notifyDataSetChanged();
				} else {
					pageIndex--;
				}
			}
		}else if(msg.equals("3")){
			if(mResult!=null){
				if(mResult.getCode()==0){
					alertMessage("提示", "确认成功");
					// A successful confirm fetches the list again from the first page.
					Adapter = null;
					pageIndex = 1;
					startThread(new onLoadThread(1));
				}else{
					alertMessage("错误", mResult.getMsg().toString());
				}
			}else{
				alertMessage("错误", "请求异常！");
			}
		}
		//关闭对话框
		alertDialogView(1);
	}
	
	
	//搜索回调
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
	        if(resultCode==1) {
	        	//显示对话框
	        	alertDialogView(0); 
	            // data is read without a null check, so the search screen must return an Intent
	            // carrying "mapstr" along with result code 1.
	            map =(Map<String, String>) data.getSerializableExtra("mapstr"); 	      
	            //将当前页数置换
	            pageIndex=1;
	            //适配器重新调用数据  刷新
	            Adapter=null;
	            //开启子线程重新加载数据
	            startThread(new onLoadThread(1));
	        }
	 }

	/**
	 * Background worker. cz 1 replaces the list with page pageIndex, cz 2 fetches that page into
	 * nextPage, and cz 3 confirms gli. Each posts its message also when the call throws or returns
	 * null, with the field null.
	 */
	class onLoadThread extends Thread {
		int cz;

		public onLoadThread(int cz) {
			this.cz = cz;
		}

		@Override
		public void run() {
			if (cz == 1) {
				try {
					// pageIndex is 1 at creation and after every reload, so a full load fetches
					// the first page with the current filters.
					result = dao.getObject(ConstantList.user.getGuide().getGuideId(),map.get("groupSn"),map.get("groupName"),map.get("departTimeStart"),map.get("departTimeEnd"),map.get("taName"), map.get("groupStsTag"),map.get("guideStsTag"),pageIndex);
					if (result != null) {
						list = result.getLsGroupLsInfo();
					}
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					result = null;
					sendHandlerMeassage("1");
				}
			} else if (cz == 2) {
				try {
					// Same query as cz 1, but with the raised pageIndex.
					nextPage= dao.getObject(ConstantList.user.getGuide().getGuideId(), map.get("groupSn"),map.get("groupName"),map.get("departTimeStart"),map.get("departTimeEnd"),map.get("taName"), map.get("groupStsTag"),map.get("guideStsTag"),pageIndex);
				} catch (Exception e) {
					e.printStackTrace();
					nextPage = null;
				}
				sendHandlerMeassage("2");
			}else if(cz==3){
				try {
					// Confirms by the group id of the row last tapped.
					mResult=confirmDao.getObject(gli.getGroupId());
					sendHandlerMeassage("3");
				} catch (Exception e) {
					e.printStackTrace();
					mResult=null;
					sendHandlerMeassage("3");
				}
				
			}
		}
	}



	public AbsListView getListView() {
		return listView;
	}



	public void setListView(AbsListView listView) {
		this.listView = listView;
	}



	public GetGroupLsInfoList getDao() {
		return dao;
	}



	public void setDao(GetGroupLsInfoList dao) {
		this.dao = dao;
	}



	public GroupLsInfoListResult getResult() {
		return result;
	}



	public void setResult(GroupLsInfoListResult result) {
		this.result = result;
	}



	public List<GroupLsInfo> getList() {
		return list;
	}



	public void setList(List<GroupLsInfo> list) {
		this.list = list;
	}



	public GroupLsInfoListAdapter getAdapter() {
		return Adapter;
	}



	public void setAdapter(GroupLsInfoListAdapter adapter) {
		Adapter = adapter;
	}


	public LinearLayout getSenaLayout() {
		return senaLayout;
	}


	public void setSenaLayout(LinearLayout senaLayout) {
		this.senaLayout = senaLayout;
	}

}
