/*
 * Shows one page of query results for a shop and time range read from its intent. The type extra
 * chooses the mode: 0 attaches a TicketCreateHistoryAdapter and requests with key 739 = 7. Any
 * other value attaches a TicketExchangeHistoryAdapter and requests with 739 = 6, and each response
 * goes to its own callback. Only the adapter for the chosen mode is created.
 */
package com.cytanix.app.ticket.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 历史记录 - 查询 - 结果
 * 
 */
public class TicketQueryResultActivity extends CytanixActivity {

	/**
	 * Exactly one of these two fields is non-null after onCreate, depending on type.
	 */
	TicketCreateHistoryAdapter queryAdapter;
	TicketExchangeHistoryAdapter exchangeAdapter;

	private TextView emptyView;
	private ListView resultListView;

	private void initTitleBar() {
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(R.string.ticket_query_result);
	}

	/**
	 * start and end are epoch seconds as sent by TicketQueryActivity, stored under keys 700 and
	 * 680.
	 */
	private void requestQueryResult(long start, long end, long code) {
		CytanixMap entities = new CytanixMap();
		entities.put(-30432, 2L);
		entities.put(5, code);
		entities.put(739, 7L);
		entities.put(700, start);
		entities.put(680, end);

		submit(2, InsWeel.WEEL_GET_RoamFecord, entities, new TicketQueryResultFirstCallback(this));
	}

	/**
	 * Needs resultListView from onCreate; the no-data view is looked up once and kept.
	 */
	final void showEmpty() {
		if (emptyView == null) {
			emptyView = (TextView) findViewById(R.id.nodata_tv);
		}
		emptyView.setVisibility(View.VISIBLE);
		resultListView.setVisibility(View.GONE);
	}

	/**
	 * Same entries as requestQueryResult except key 739, which is 6 here.
	 */
	private void requestExchangeResult(long start, long end, long code) {
		CytanixMap entities = new CytanixMap();
		entities.put(-30432, 2L);
		entities.put(5, code);
		entities.put(739, 6L);
		entities.put(700, start);
		entities.put(680, end);

		submit(2, InsWeel.WEEL_GET_RoamFecord, entities, new TicketQueryResultSecondCallback(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent data = getIntent();
		long start = data.getLongExtra("start", 0);
		long end = data.getLongExtra("end", 0);
		long code = data.getLongExtra("code", 0);
		int type = data.getIntExtra("type", 0);

		setContentView(R.layout.activity_ticket_query_result);
		initTitleBar();

		resultListView = (ListView) findViewById(R.id.result_lv);
		resultListView.setScrollingCacheEnabled(false);
		// Any nonzero type, not only 1, selects the exchange mode.
		if (type == 0) {
			queryAdapter = new TicketCreateHistoryAdapter(this);
			resultListView.setAdapter(queryAdapter);
			requestQueryResult(start, end, code);
		} else {
			exchangeAdapter = new TicketExchangeHistoryAdapter(this);
			resultListView.setAdapter(exchangeAdapter);
			requestExchangeResult(start, end, code);
		}
	}

}
