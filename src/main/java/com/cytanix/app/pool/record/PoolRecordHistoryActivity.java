/*
 * Shows the statistics of one round, chosen by the pool code and action id in the intent.
 * loadHistory asks the controller for the entries, PoolHistoryCallback sets the list adapter, and
 * pulling up repeats the same request.
 */
package com.cytanix.app.pool.record;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytanix.app.pool.callback.PoolController;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class PoolRecordHistoryActivity extends CytanixActivity {

	private long poolCode;

	private long actionId;

	ListView listView;

	PullToRefreshBase refreshLayout;

	private PoolController helper;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pool_record_history);
		helper = new PoolController(this);

		poolCode = getIntent().getLongExtra("PoolCode", 0);
		actionId = getIntent().getLongExtra("ActionId", 0);

		// With either extra missing or zero, no views are set up and nothing loads, leaving
		// listView and refreshLayout null.
		if (poolCode == 0 || actionId == 0) {
			return;
		}
		initViews();
	}

	@Override
	protected void onDestroy() {
		if (helper != null) {
			helper.detach();
			helper = null;
		}
		super.onDestroy();
	}

	private void initViews() {
		TextView titleTv = (TextView) findViewById(R.id.app_common_bar_title_tv);
		titleTv.setText("钓鱼统计");

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		listView = (ListView) findViewById(R.id.history_lv);
		listView.setScrollingCacheEnabled(false);

		refreshLayout = (PullToRefreshBase) findViewById(R.id.histroy_pull);
		// Only pull-up is enabled, and PoolHistoryRefreshListener routes it to loadHistory.
		refreshLayout.setPullRefreshEnabled(false);
		refreshLayout.setPullLoadEnabled(true);

		loadHistory();

		refreshLayout.setOnRefreshListener(new PoolHistoryRefreshListener(this));
	}

	final void loadHistory() {
		// The 0 passed here never changes, so each pull-up repeats the identical request and the
		// callback replaces the list.
		helper.queryHookStatus(poolCode, actionId, 0, 100, 2, new PoolHistoryCallback(this));
	}
}
