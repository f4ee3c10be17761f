/*
 * Loads the list of modifications for the travel entry named by the "travelId" extra and shows it
 * in a ListView. onCreate calls alertDialogView(0), then starts onLoadThread(1), which stores the
 * TravelModifyDao reply in result and its list in list before sending "1". onMhandler reads those
 * shared fields, builds the adapter on success, and calls alertDialogView(1) for every "1"
 * message.
 */
package com.alvirex.travel.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.alvirex.R;
import com.alvirex.travel.adapter.TravelModifyAdapter;
import com.alvirex.travel.dao.TravelModifyDao;
import com.alvirex.travel.vo.TravelModifyList;
import com.alvirex.travel.vo.TravelModifyListResult;
import com.alvirex.util.PMBaseAction;
import com.prirovik.reflection.notes.NewObject;
import com.prirovik.reflection.notes.PmComment;

import java.util.List;

public class TravelModifyActivity extends PMBaseAction {

	@PmComment(R.id.travel_modify_listView)
	ListView travel_modify_listView;

	/**
	 * Used by onLoadThread; besides the annotation, only setDao assigns it.
	 */
	@NewObject(1)
	TravelModifyDao Dao;
	List<TravelModifyList> list;
	TravelModifyListResult result;
	String travelId;
	TravelModifyAdapter adapter;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_modify_listview);
		init(this, 1);
		alertDialogView(0);
		travel_modify_listView.setRecyclerListener(new BaseRecyclerListener());
		travelId = getIntent().getStringExtra("travelId");
		startThread(new onLoadThread(1));
	}
	class onLoadThread extends Thread {
		int it;

		public onLoadThread(int it) {
			this.it = it;
		}

		@Override
		public void run() {
			if (it == 1) {
				try {
					result = Dao.getObject(travelId);
					// A null result or a failure sends "1" too, so onMhandler closes the cover and
					// reports it.
					if (result != null) {
						list = result.getLsTravelModify();
					}
					sendHandlerMeassage("1");
				} catch (Exception e) {
					e.printStackTrace();
					result = null;
					sendHandlerMeassage("1");
				}
			}
		}
	}

	public void onMhandler(String msg) {
		if (msg.equals("1")) {
			if (result != null) {
				if (result.getResult().getCode() == 0) {
					// An empty list still gets an adapter, so the ListView shows no rows after the
					// toast.
					if (result.getLsTravelModify().size() == 0) {
						Toast.makeText(this, "没有相关数据", Toast.LENGTH_SHORT).show();
					}
					// The adapter is built only on the first successful reply; a later reply keeps
					// the first adapter and its list.
					if (adapter == null) {
						adapter = new TravelModifyAdapter(getActivity(), list, freamMain);
						travel_modify_listView.setAdapter(adapter);
					}
				} else {
					// A non-zero code shows the server's message instead of the list.
					alertMessage("error", result.getResult().getMsg());
				}
			} else {
				// A null result covers both a null reply and an exception in the worker.
				Toast.makeText(this, "数据连接异常", Toast.LENGTH_SHORT).show();
			}
			alertDialogView(1);
		}
	}

	public ListView getTravel_modify_listView() {
		return travel_modify_listView;
	}

	public void setTravel_modify_listView(ListView travel_modify_listView) {
		this.travel_modify_listView = travel_modify_listView;
	}

	public TravelModifyDao getDao() {
		return Dao;
	}

	public void setDao(TravelModifyDao dao) {
		Dao = dao;
	}

}
