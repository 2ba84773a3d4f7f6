/*
 * Shows holder counts split into six grades. onCreateView builds the list with a
 * StockGroupAdapter, then loadData creates the count table and asks the engine loader for the
 * per-grade totals. StockCountCallback writes the answer into stockCounts and countText and
 * redraws the adapter, which reads stockCounts directly. Tapping a grade opens
 * StockerDetailActivity through StockItemClickListener. Pull refresh is off, so counts are fetched
 * once per view creation.
 */
package com.cytanix.app.guest.detail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGuest;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.guest.GuestMainActivity;
import com.cytanix.app.guest.request.GuestApi;
import com.cytanix.app.widgets.CytanixFragment;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 持股人界面
 *
 */
public class StockFragment extends CytanixFragment {

	GuestApi dataSource;
	private ListView listView;
	TextView countText;
	private PullToRefreshBase refreshView;
	StockGroupAdapter adapter;

	/**
	 * Grade index 0..5 to holder count, shared with StockGroupAdapter and StockCountCallback; set
	 * to null in onDestroy.
	 */
	SparseArray<Integer> stockCounts;
	

	private void initViews(View root) {
		countText = (TextView) root.findViewById(R.id.guest_count);
		refreshView = (PullToRefreshBase) root.findViewById(R.id.refresh_cycle);
		// Both refresh directions are off on this screen.
		refreshView.setPullRefreshEnabled(false);
		refreshView.setPullLoadEnabled(false);
		listView = (ListView) root.findViewById(R.id.entity_lv);
		
		listView.setOnItemClickListener(new StockItemClickListener(this));
		adapter = new StockGroupAdapter(this);
		listView.setAdapter(adapter);
	}
	
	private void loadData() {
		// initData must run first: requestStockCounts returns early while dataSource is null, and
		// the adapter's rows read stockCounts.
		initData();
		requestStockCounts();
	}

	@SuppressLint("UseSparseArrays")
	private void initData() {
		dataSource = new GuestApi();
		
		stockCounts = new SparseArray<Integer>();
		// Seeds all six keys with 0 so every row has a count before the reply arrives.
		stockCounts.put(5, 0);
		stockCounts.put(4, 0);
		stockCounts.put(3, 0);
		stockCounts.put(2, 0);
		stockCounts.put(1, 0);
		stockCounts.put(0, 0);
	}

	/**请求各个等级的持股人统计**/
	public void requestStockCounts() {
		// Acts only after initData and only with a non-zero shop code.
		if (dataSource != null) {
			long guestCode = ((GuestMainActivity) activity).getShopCode();
			if (guestCode != 0) {
				// Keys are 0..5, so size() is 6 and every grade is reset to 0 before the new
				// request.
				for (int i = 0; i < stockCounts.size(); i++) {
					stockCounts.put(i, 0);
				}
				// The request carries the shop code plus fixed numeric parameters; the reply goes
				// to StockCountCallback.
				CytanixMap map = new CytanixMap();
				map.put(50, ((GuestMainActivity) activity).getShopCode());
				map.put(656, 0L);
				map.put(659, 20L);
				map.put(692, 255L);
				CytanixApp.getEngineLoader().submit(1, InsGuest.GET_STOCKER, map, new StockCountCallback(this));
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View root = inflater.inflate(R.layout.activity_guest_listview, null);
		initViews(root);
		// Runs after initViews but still inside onCreateView, so the table exists before the list
		// is first drawn.
		loadData();
		return root;
	}
	
	@Override
	public void onDestroy() {
		if (stockCounts != null) {
			stockCounts.clear();
			stockCounts = null;
		}
		
		super.onDestroy();
	}
}
