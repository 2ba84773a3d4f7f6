/*
 * Full-screen list of the people seated at one table. onCreate reads the table name, room code and
 * shop code from the intent, then initViews builds the title bar, the empty-state view, pull-down
 * refresh and a ResponseListAdapter for those codes. The adapter reports its row count through
 * onCountChanged, which swaps the empty-state layout and the list. The left bar icon finishes the
 * activity.
 */
package com.cytanix.app.guest.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

public class SeaterDetailActivity extends CytanixActivity implements CountListener {

	private ListView listView;
	private PullToRefreshBase refreshView;
	ResponseListAdapter adapter;
	private RelativeLayout noDataLayout;
	private TextView noDataText;
	
	private String tableName;
	private long guestRoomCode;
	private long shopCode;

	private void initViews() {
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(tableName);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		noDataLayout = (RelativeLayout) findViewById(R.id.nodata_rly);
		noDataText = (TextView) findViewById(R.id.nodata1_tv);
		noDataText.setText("这个桌子还没有落座人哦！");
		
		refreshView = (PullToRefreshBase) findViewById(R.id.refresh_cycle);
		// Only pull-down refresh is enabled; pulling up loads nothing more.
		refreshView.setPullRefreshEnabled(true);
		refreshView.setPullLoadEnabled(false);
		refreshView.setOnRefreshListener(new SeaterDetailRefreshListener(this));
		
		listView = (ListView) findViewById(R.id.lv_cycle);
		listView.setScrollingCacheEnabled(false);
		
		adapter = new ResponseListAdapter(this, shopCode, guestRoomCode);
		adapter.setListener(this);
		listView.setAdapter(adapter);
	}

	public void stopRefresh() {
		// Does nothing before initViews has assigned refreshView; both indicators are closed since
		// either direction may be showing.
		if (refreshView != null) {
			refreshView.onPullDownRefreshComplete();
			refreshView.onPullUpRefreshComplete();
		}
	}

	@Override
	public void onCountChanged(int count) {
		// A count of 0 or below shows the empty-state text instead of the list.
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

		tableName = getIntent().getStringExtra("tablename");
		// Missing extras default to 0 for both codes.
		guestRoomCode = getIntent().getLongExtra("guest_roomcode", 0);
		shopCode=getIntent().getLongExtra("shopcode", 0);
		
		// Must follow the extras, since initViews uses tableName and both codes.
		initViews();
	}
	
	@Override
	public void onDestroy() {
		if (adapter != null) {
			
		}
		super.onDestroy();
	}

}
