/*
 * Shows the wallet's trade records as a paged list. onCreate sets the date range, wires up the
 * adapter and a pull-up-only refresh view, then requests page zero. Each later pull-up calls
 * loadTrades again, and TradeListCallback advances pageIndex and appends results through the
 * package-visible adapter and refreshView fields. Tapping a row opens the detail screen with that
 * row's map.
 */
package com.cytanix.app.wallet.trade;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.pullrefresh.PullToRefreshBase;
import com.cytanix.heshan.jingwu.app.R;

import java.util.Date;

/** 交易记录列表页面 */
public class WalletTradeListActivity extends CytanixActivity implements OnItemClickListener {
	
	private ListView listView;
	private String startDate, endDate;
	/**
	 * Zero-based index of the page to request next; only TradeListCallback advances it.
	 */
	int pageIndex = 0;
	TradeListAdapter adapter;
	PullToRefreshBase refreshView;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_money_list); 

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_trade_record);
		// Starts at midnight on the first day of the year two years back, so in year Y the range
		// runs from the start of Y-2 until now.
		startDate = (DateUtil.getYear(new Date()) - 2) + "-01-01" + " 00:00:00";
		endDate = DateUtil.getNowDateStr();
		
		listView = (ListView) findViewById(R.id.trade_lv);
		refreshView = (PullToRefreshBase) findViewById(R.id.tradelist_prb);
		adapter = new TradeListAdapter(this);
		
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this); 
		
		refreshView.setPullLoadEnabled(true);
		refreshView.setPullRefreshEnabled(false);
		refreshView.setOnRefreshListener(new TradeListRefreshListener(this));
   
		loadTrades();
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
		CytanixMap item = (CytanixMap) adapter.getItem(position);
		Intent i = new Intent(WalletTradeListActivity.this, WalletTradeListDetailActivity.class);
		// The map passed on also carries the keys the adapter derived for display.
		i.putExtra("wallet_value", item);
		startActivity(i);
	}
	
	final void loadTrades() {  
		// Requests 30 records per page for the fixed date range.
		WalletEngine.submitSettleInfo(2, startDate, endDate, 30, pageIndex, new TradeListCallback(this));
	}
	
}
