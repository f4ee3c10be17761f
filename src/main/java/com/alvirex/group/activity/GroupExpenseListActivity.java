/*
 * Lists the expenses of one group, whose id arrives as the "groupId" extra, and lets the user add,
 * edit or delete them. onCreate opens the progress dialog and starts a full load on an
 * onLoadThread. The worker stores its outcome in a field and posts "1" or "3", and onMhandler
 * turns that into an adapter, a message or a reload. Tapping a row stores it in groupExpense,
 * which the edit and delete choices then act on. A finished add or edit screen, or a successful
 * delete, clears Adapter, sets pageIndex to 1 and reloads, so the list is rebuilt from a fresh
 * load rather than patched in place.
 */
package com.alvirex.group.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;

import com.alvirex.R;
import com.alvirex.group.Item.GroupExpenseDeleteItem;
import com.alvirex.group.Item.GroupExpenseListItem;
import com.alvirex.group.Item.GroupLsExpenseAlertItem;
import com.alvirex.group.adapter.GroupExpenseListAdapter;
import com.alvirex.group.dao.DeleteGroupExpense;
import com.alvirex.group.dao.GetGroupExpenseList;
import com.alvirex.group.vo.GroupExpense;
import com.alvirex.group.vo.GroupExpenseListResult;
import com.alvirex.util.PMBaseAction;
import com.alvirex.util.Result;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

import java.util.List;

public class GroupExpenseListActivity extends PMBaseAction {
 	
	@PmComment(R.id.listView)
	AbsListView listView;
	@HeightProportion(13)
	@PmComment(R.id.add_button)
	Button add_button;
	@NewObject(1)
	GetGroupExpenseList dao;
	@NewObject(1)
	DeleteGroupExpense deleDao;
	/**
	 * Outcome of the last full load, written by the worker and read by onMhandler on "1"; null
	 * means the call threw or returned nothing.
	 */
	GroupExpenseListResult result;
	GroupExpenseListAdapter Adapter;
	/**
	 * Rows behind the adapter; a full load replaces it only when the result is non-null, so after
	 * a failed load the old rows stay.
	 */
	List<GroupExpense>list;
	AlertDialog alertDialog;
	AlertDialog deleteDialog;
	GroupExpense groupExpense;//当前点击的对象
	/**
	 * Outcome of the last delete call, null when it threw.
	 */
	Result m_result;
	String groupId;
	/**
	 * Reset to 1 with every reload; the loader in this class does not pass it to its call.
	 */
	int pageIndex = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_group_expense_list);
		//初始化
		init(this,1);
		//创建对话框
		alertDialogView(0);
		//初始化
		groupId=getIntent().getStringExtra("groupId");
		
		//开启子线程加载数据
		startThread(new onLoadThread(1));
		
		listView.setRecyclerListener(new BaseRecyclerListener());
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//将当前选中的对象传递给全局变量
				GroupExpenseListItem gelItem=(GroupExpenseListItem)view.getTag();
				// Taken by position from list, the list the adapter was built on; both the edit
				// and the delete choice act on this field.
				groupExpense=list.get(position);
				
				// A new choice dialog is built on every tap and stored in alertDialog, so the
				// click handlers below dismiss this one.
				alertDialog=new AlertDialog.Builder(GroupExpenseListActivity.this).create();
				//创建对话框
				alertDialog.show();
				
				GroupLsExpenseAlertItem gleaItem=new GroupLsExpenseAlertItem();
				//加载布局文件
				View alertView=getInFlaterView(R.layout.activity_group_expense_alert);
				//注册控件
				createItem(gleaItem,alertView);
				//得到窗口对象
				alertDialog.getWindow().setContentView(alertView);
				
				//修改
				gleaItem.getAlert_view_item1().setOnClickListener(new View.OnClickListener() {
						
					@Override
					public void onClick(View arg0) {
						alertDialog.dismiss();
						Bundle bundle=new Bundle();
						// The tapped expense travels as a Serializable extra with request code 2,
						// though onActivityResult branches on the result code, not the request
						// code.
						bundle.putSerializable("groupExpense", groupExpense);
						startActivityForResult(new Intent(GroupExpenseListActivity.this,GroupUpdateExpenseActivity.class).putExtras(bundle), 2);
						overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
					}
				});
				//删除
				gleaItem.getAlert_view_item2().setOnClickListener(new View.OnClickListener() {
						
					@Override
					public void onClick(View arg0) {
						alertDialog.dismiss();
						// The confirmation dialog opens only after the choice dialog closes; its
						// third and fourth text views confirm or cancel.
						deleteDialog=new AlertDialog.Builder(GroupExpenseListActivity.this).create();
						deleteDialog.show();
						
						GroupExpenseDeleteItem gedItem=new GroupExpenseDeleteItem();
						//加载布局文件
						View view_delete=getInFlaterView(R.layout.activity_group_expense_alert_delete);
						//创建item
						createItem(gedItem,view_delete);
						//得到窗口对象
						deleteDialog.getWindow().setContentView(view_delete);
						//删除确定
						gedItem.getTextView3().setOnClickListener(new View.OnClickListener() {
								
							@Override
							public void onClick(View arg0) {
								deleteDialog.dismiss();
								// The progress dialog stays open until onMhandler handles "3",
								// which closes it whatever the outcome.
								alertDialogView(0);
								startThread(new onLoadThread(3));
							}
						}); 
						//取消
						gedItem.getTextView4().setOnClickListener(new View.OnClickListener() {
								
							@Override
							public void onClick(View arg0) {
								deleteDialog.dismiss();
							}
						});
							
					}	
				});
				
			}
		});
		
		add_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// groupId is passed on so the add screen works on the same group; request code 1.
				startActivityForResult(new Intent(GroupExpenseListActivity.this,GroupAddExpenseActivity.class).putExtra("groupId", groupId),1);
				overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			}
		});
		
	}
		
	@Override
	public void onMhandler(String msg) {
		// Order of checks: a null result means the worker failed, a non-zero code shows the
		// result's own message, and only code 0 binds the list.
		if(msg.equals("1")){
			if(result!=null){
				if (result.getResult().getCode()==0) {
					// The adapter is reused while non-null; every reload sets it to null first so
					// a new one is built over the newly loaded list.
					if(Adapter==null){
						Adapter=new GroupExpenseListAdapter(getActivity(),list,freamMain);
					}
					listView.setAdapter(Adapter);
					// An empty load still binds the adapter, then warns.
					if(result.getLsGroupExpense().size()<=0){
						alertMessage("错误", "没有相关数据");
					}
				}else{
					alertMessage("错误", result.getResult().getMsg());
				}
			}else{
				alertMessage("错误","网络异常");
			}
			//关闭对话框
			alertDialogView(1);
		}else if(msg.equals("2")){
			// Posted only by cz 2, after its rows were appended to list.
			Adapter.notifyDataSetChanged();
		}else if(msg.equals("3")){
			if(m_result!=null){
				if(m_result.getCode()==0){
					alertMessage("提示", "删除成功！");
					//适配器重新调用数据  刷新
					Adapter=null;
					pageIndex=1;
					startThread(new onLoadThread(1));
				}else{
					alertMessage("提示", m_result.getMsg());
				}
			}else{
				alertMessage("错误","网络异常");
			}
			//关闭对话框
			alertDialogView(1);
		}
	}
	
	/**
	 * Background worker. cz 1 replaces result and list, cz 2 appends to the current list, and cz 3
	 * deletes groupExpense. Results pass through fields, and a message follows. cz 1 and cz 3 post
	 * it also when the call throws or returns null, with the field null; cz 2 then posts nothing.
	 */
	class onLoadThread extends Thread{
		int cz;
		public onLoadThread(int cz){
			this.cz=cz;
		}
		
		@Override
		public void run() {
			if(cz==1){
				try {
					// Two ids go to the call: the group from the intent and the guide id held in
					// ConstantList.user.
					result=dao.getObject(groupId,ConstantList.user.getGuide().getGuideId());
					if (result!=null) {
						list=result.getLsGroupExpense();
					}
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					result=null;
					sendHandlerMeassage("1");
				}
			}else if(cz==2){
				try {
					GroupExpenseListResult reResult=dao.getObject(groupId,ConstantList.user.getGuide().getGuideId());
					if (reResult!=null) {
						list.addAll(reResult.getLsGroupExpense());
						sendHandlerMeassage("2");
					}
						
				} catch (Exception e) {
					e.printStackTrace();
				}
			}else if(cz==3){
				try {
					// Deletes by the id of the row last tapped; groupExpense is set on the UI
					// thread before this thread starts.
					m_result=deleDao.getObject(groupExpense.getExpenseId());
					sendHandlerMeassage("3");
						
				} catch (Exception e) {
					e.printStackTrace();
					m_result=null;
					sendHandlerMeassage("3");
				}
				
			}
		}
	}
	
	
	//新增、修改回调
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result codes 1 and 2 reload the same way; any other code, such as RESULT_CANCELED (0)
		// from a back press, leaves the list as it is.
		if(resultCode==1){
			//适配器重新调用数据
			Adapter=null;
			pageIndex=1;
			startThread(new onLoadThread(1));
		}else if(resultCode==2){
			Adapter=null;
			pageIndex=1;
			startThread(new onLoadThread(1));
		}
	}


	public AbsListView getListView() {
		return listView;
	}


	public void setListView(AbsListView listView) {
		this.listView = listView;
	}


	public Button getAdd_button() {
		return add_button;
	}


	public void setAdd_button(Button add_button) {
		this.add_button = add_button;
	}


	public GetGroupExpenseList getDao() {
		return dao;
	}


	public void setDao(GetGroupExpenseList dao) {
		this.dao = dao;
	}


	public GroupExpenseListResult getResult() {
		return result;
	}


	public void setResult(GroupExpenseListResult result) {
		this.result = result;
	}


	public GroupExpenseListAdapter getAdapter() {
		return Adapter;
	}


	public void setAdapter(GroupExpenseListAdapter adapter) {
		Adapter = adapter;
	}

	

	public Result getM_result() {
		return m_result;
	}


	public void setM_result(Result m_result) {
		this.m_result = m_result;
	}


	public DeleteGroupExpense getDeleDao() {
		return deleDao;
	}


	public void setDeleDao(DeleteGroupExpense deleDao) {
		this.deleDao = deleDao;
	}


	public List<GroupExpense> getList() {
		return list;
	}


	public void setList(List<GroupExpense> list) {
		this.list = list;
	}


	public AlertDialog getAlertDialog() {
		return alertDialog;
	}


	public void setAlertDialog(AlertDialog alertDialog) {
		this.alertDialog = alertDialog;
	}


	public GroupExpense getGroupExpense() {
		return groupExpense;
	}


	public void setGroupExpense(GroupExpense groupExpense) {
		this.groupExpense = groupExpense;
	}  
	
}
