/*
 * Shows the people near one table entity in a pull-to-refresh list, with a filter popup in the
 * title bar; the entity code comes from the launching Intent. onCreate sets up the title bar, the
 * list adapter and the pull-to-refresh listeners. It then fires two requests through submit: the
 * nearby-person ticket and the first table-record page. Each request carries entityCode under key
 * 50, and each response goes to a callback object built with this activity. That is how results
 * reach adapter and pullRefresh. onDestroy releases the adapter and drops the reference.
 */
package com.cytanix.app.cupboard;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 旁桌的Ta列表界面
 */
public class CupboardNearbyActivity extends CytanixActivity {
	
	private ListView listView;
	
	CupboardNearbyAdapter adapter;

	PullToRefreshBase pullRefresh;

	LongSparseArray<CytanixMap> entityMaps = new LongSparseArray<CytanixMap>();
	
	long entityCode;
	
	private CenterListPopup filterPopup;
	
	/**
	 * Returns true when the list has no visible child, so an empty list counts as at the top, or
	 * when position 0 is first and its top edge sits at 0. A list scrolled by even one pixel
	 * returns false, and a null listView, before initList runs, also returns false.
	 */
	public boolean isAtTop() {
		if (listView == null) {
			return false;
		}
		View childAt = listView.getChildAt(0);
		if (null != childAt && (listView.getFirstVisiblePosition() != 0 || childAt.getTop() != 0)) {
			return false;
		}
		return true;
	}
	
	final void requestNearby(){
		CytanixMap itemMap = new CytanixMap();
		itemMap.put(50, entityCode);
		submit(2, InsTicket.TICKET_NEARBY_PERSON, itemMap, new CupboardNearbyListCallback(this));
	}
	
	final void requestEntityInfo(){
		CytanixMap map = new CytanixMap();
		map.put(50, entityCode);
		map.put(739, 0L);
		submit(2, InsTicket.TICKET_ACCOST, map, new CupboardExitCallback(this));
	}

	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("旁桌的Ta");
		ImageView ivRight = (ImageView) findViewById(R.id.app_common_bar_right_iv);
		ivRight.setImageResource(R.drawable.ic_titlebar_filtrate);
		ivRight.setOnClickListener(this);
		ivRight.setVisibility(View.VISIBLE);
	}

	private void initList() {
		listView = (ListView)findViewById(R.id.person_lv);
		adapter = new CupboardNearbyAdapter(this);
		listView.setAdapter(adapter);
	}

	private void initRefresh() {
		pullRefresh = (PullToRefreshBase)findViewById(R.id.pull_base);
		pullRefresh.setPullLoadEnabled(true);
		
		pullRefresh.setOnRefreshListener(new CupboardNearbyRefreshListener(this));
		pullRefresh.setOnPullListener(new CupboardNearbyPullChecker(this));
	}
	
	void loadPage(int currentCount) {
		CytanixMap itemMap = new CytanixMap();
		itemMap.put(50, entityCode);
		itemMap.put(739, 0L);
		// Key -30432 carries the paging offset; onCreate passes 3 for the first load.
		itemMap.put(-30432, currentCount);
		
		CupboardNearbyCacheCallback callback = new CupboardNearbyCacheCallback(this);
		submit(2, InsTicket.TICKET_TABLE_RECORD, itemMap, callback);
	}

	private void showFilter(View v) {
		// The popup is built once and reused; a tap while it is already showing does nothing, so
		// it is never shown twice.
		if (filterPopup == null) {
			String[] titles = new String[] { "全部", "男", "女" };
			filterPopup = new CenterListPopup(this, titles, new CupboardNearbyTabListener(this));
			filterPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		} else if (!filterPopup.isShowing()) {
			filterPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.app_common_bar_right_iv:
			showFilter(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to 0 when the extra is absent, and every request then sends 0 under key 50.
		entityCode = getIntent().getLongExtra("entityCode", 0);
		
		setContentView(R.layout.activity_cupboard_nearby);
		
		initTitleBar();
		initList();
		initRefresh();
		
		requestNearby();

		loadPage(3);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.release();
			adapter = null;
		}
	}

}
