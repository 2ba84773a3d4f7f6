/*
 * Lists the holders of one grade. onCreate reads the grade row position and shop code from the
 * intent, and initViews titles the bar with that grade's name and builds a STOCKER_PEOPLE
 * GuestListAdapter filtered to the grade. Row counts come back through onCountChanged, which swaps
 * the empty-state layout and the list; pull refresh reloads through StockerRefreshListener.
 * onDestroy releases the adapter's pending task.
 */
package com.cytanix.app.guest.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.guest.label.TradeCategory;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class StockerDetailActivity extends CytanixActivity implements CountListener {

	private ListView listView;
	private PullToRefreshBase refreshView;
	GuestListAdapter adapter;

	private RelativeLayout noDataLayout;
	private TextView noDataText;
	private int stockPosition;
	private long shopCode;

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(TradeCategory.categoryName(stockPosition));
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		noDataLayout = (RelativeLayout) findViewById(R.id.nodata_rly);
		noDataText = (TextView) findViewById(R.id.nodata1_tv);
		noDataText.setText("这个等级还没有持股人哦！");

		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_cycle);
		refreshView.setPullRefreshEnabled(true);
		refreshView.setPullLoadEnabled(false);
		refreshView.setOnRefreshListener(new StockerRefreshListener(this));

		listView = (ListView) findViewById(R.id.lv_cycle);
		listView.setScrollingCacheEnabled(false);
		// Reverses the row position as StockGroupAdapter does: row 0 gives filter 5 and row 5
		// gives filter 0, so the list matches the count shown on the tapped row.
		adapter = new GuestListAdapter(this, shopCode, GuestListAdapter.STOCKER_PEOPLE, 5 - stockPosition);
		adapter.setListener(this);
		listView.setAdapter(adapter);
	}

	public void stopRefresh() {
		if (refreshView != null) {
			refreshView.onPullDownRefreshComplete();
			refreshView.onPullUpRefreshComplete();
		}
	}

	@Override
	public void onCountChanged(int count) {
		if (count > 0) {
			noDataLayout.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv: {
			finish();
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_stock_item);
		// A missing position defaults to 0, which becomes filter 5.
		stockPosition = getIntent().getIntExtra("stock_position", 0);
		// A missing shop code of 0 makes the adapter send no request.
		shopCode = getIntent().getLongExtra("shopcode", 0);

		initViews();
	}

	@Override
	public void onDestroy() {
		if (adapter != null) {
			adapter.releaseTask();
		}
		super.onDestroy();
	}

}
