package com.alvirex.advice.activity;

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
import com.alvirex.advice.adapter.AdviceAdapter;
import com.alvirex.advice.dao.AdviceDao;
import com.alvirex.advice.vo.AdviceList;
import com.alvirex.advice.vo.AdviceListResult;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.HeightProportion;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;
import com.prirovik.reflection.util.ConstantList;

import java.util.List;

/**
 * 
 * 
 * 小助理显示页面
 * 
 * 
 */
public class AdviceActivity extends PMBaseAction {
	// 所有的反馈信息列表
	List<AdviceList> list;
	@PmComment(R.id.advice_listView)
	// 所有的反馈信息显示的列表
	ListView advice_listView;
	@HeightProportion(13)
	@PmComment(R.id.newAdviceButton)
	// 新建反馈按钮
	Button newAdviceButton;
	// result的dao
	@NewObject(1)
	AdviceDao dao;
	// 所有的反馈信息的适配器
	AdviceAdapter adapter;
	@PmComment(R.id.senaLayout)
	// 搜索抽屉主键
	LinearLayout senaLayout;
	// 分页所需变量
	int pageIndex = 1;
	/**
	 * Page size. onScroll asks for another page only when totalItemCount >= pageIndex * pageRows.
	 */
	int pageRows = 20;
	// 标题
	String title;
	// 为 true 时重新创建适配器
	boolean reloading = false;
	// 从新建反馈页返回时，即使没有返回数据也刷新列表
	boolean de = false;
	AdviceListResult result;
	// 加载更多线程取到的一页, 由 onMhandler 追加到 list; 失败时为 null
	AdviceListResult nextPage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advice_list);
		// 初始化数据
		init(this, 1);
		// 启用进度条
		alertDialogView(0);
		// 启动线程加载数据
		startThread(new onLoadThread(1));

		advice_listView.setRecyclerListener(new BaseRecyclerListener());

		senaLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("title", title);
				intent.setClass(AdviceActivity.this, AdviceSearchActivity.class);
				// Request code 1 is the search page and 2 the new-feedback page; onActivityResult
				// tells them apart by these codes.
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

		// 新建反馈如果点击
		newAdviceButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 跳转页面
				Intent intent = new Intent();
				// 跳转页面
				intent.setClass(AdviceActivity.this, AdviceNewActivity.class);
				// 标记从新建反馈页返回
				de = true;
				startActivityForResult(intent, 2);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

		advice_listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
					// Example: page 1 loaded 20 rows, so 20 >= 1 * 20 and page 2 is requested. If
					// page 1 held only 13 rows, nothing more is loaded. Once pageIndex is 2,
					// further scroll events give 20 < 40, so the same page is not requested twice
					// while the thread runs.
					if (totalItemCount >= (pageIndex * pageRows)) {
						Toast.makeText(getActivity(), "正在加载..", Toast.LENGTH_SHORT)
								.show();
						// 当前页 +1
						pageIndex++;
						// pageIndex is raised before the thread starts, so the thread reads the
						// new page number.
						startThread(new onLoadThread(2));
					}
				}
			}
		});

		// 跳转到该反馈的详细信息
		advice_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				AdviceList entity = list.get(position);
				Intent intent = new Intent();
				intent.putExtra("title", entity.getTitle());
				intent.putExtra("adviceTime", entity.getAdviceTime());
				intent.putExtra("content", entity.getContent());
				intent.putExtra("replySts", entity.getReplySts());
				intent.putExtra("replyContent", entity.getReplyContent());
				intent.putExtra("replyTime", entity.getReplyTime());
				intent.setClass(AdviceActivity.this, AdviceInfoActivity.class);
				// Request code 1: a search opened from the detail page returns its title here.
				startActivityForResult(intent, 1);
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
			}
		});

	}

	/**
	 * it 1 loads a first page filtered by title and replaces list. it 2 fetches the page at
	 * pageIndex into nextPage. Each reports to the UI thread through sendHandlerMeassage, also on
	 * a null result or an exception.
	 */
	class onLoadThread extends Thread {

		int it;

		public onLoadThread(int it) {
			this.it = it;
		}

		@Override
		public void run() {
			if (it == 1) {
				try {
					result = dao.getObject(ConstantList.user.getGuide().getGuideId(),title, pageIndex, pageRows);
					if (null != result) {
						// list is replaced here; item clicks index into whichever list is current.
						list = result.getLsAdvice();
					}
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					result = null;
					sendHandlerMeassage("1");
				}
			} else if (it == 2) {
				try {
					// Follow-up pages are requested with the current title.
					nextPage = dao.getObject(ConstantList.user
							.getGuide().getGuideId(),title, pageIndex, pageRows);
				} catch (Exception e) {
					e.printStackTrace();
					nextPage = null;
				}
				// Message "2" appends the page to list on the UI thread and refreshes the adapter.
				sendHandlerMeassage("2");
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// de lets the return from the new-feedback page reload even when no data comes back.
		if ((data != null) || de) {
			switch (requestCode) {
			case 1:
				result = null;
				title = data.getStringExtra("title");
				pageIndex = 1;
				startThread(new onLoadThread(1));
				// reloading makes onMhandler drop the old adapter and build one on the freshly loaded
				// list.
				reloading = true;
				alertDialogView(0);
				break;
			case 2:
				result = null;
				title = "";
				pageIndex = 1;
				startThread(new onLoadThread(1));
				reloading = true;
				de = false;
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onMhandler(String msg) {
		if (msg.equals("1")) {
			if (result != null && result.getResult().getCode() == 0) {
				if (result.getLsAdvice().size() == 0) {
					Toast.makeText(this, "没有相关数据", Toast.LENGTH_SHORT).show();
				}
				if (reloading) {
					adapter = null;
				}
				if (adapter == null) {
					adapter = new AdviceAdapter(getActivity(), list, freamMain);
					advice_listView.setAdapter(adapter);
				}
			}else if (result != null) {
				alertMessage("error", result.getResult().getMsg());
			}else{
				alertMessage("错误", "网络异常");
			}
			// reloading is cleared by the page-1 message, so only the next reload replaces the adapter.
			reloading = false;
			alertDialogView(1);
		} else if (msg.equals("2")) {
			// A page of the previous search (a reload is pending) is dropped; a failed page lowers
			// pageIndex so that it is requested again.
			if (!reloading) {
				if (nextPage == null) {
					pageIndex--;
				} else {
					list.addAll(nextPage.getLsAdvice());
					// 刷新列表
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	public ListView getAdvice_listView() {
		return advice_listView;
	}

	public void setAdvice_listView(ListView advice_listView) {
		this.advice_listView = advice_listView;
	}

	public Button getNewAdviceButton() {
		return newAdviceButton;
	}

	public void setNewAdviceButton(Button newAdviceButton) {
		this.newAdviceButton = newAdviceButton;
	}

	public AdviceDao getDao() {
		return dao;
	}

	public void setDao(AdviceDao dao) {
		this.dao = dao;
	}

	public AdviceAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(AdviceAdapter adapter) {
		this.adapter = adapter;
	}

	public LinearLayout getSenaLayout() {
		return senaLayout;
	}

	public void setSenaLayout(LinearLayout senaLayout) {
		this.senaLayout = senaLayout;
	}
}
