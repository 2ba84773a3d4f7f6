/*
 * Handles one page of the trade list. It advances the page index, appends the page to the adapter,
 * and turns off pull-up loading after the last page or an empty page.
 */
package com.cytanix.app.wallet.trade;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class TradeListCallback extends EngineCallback {
	
	final WalletTradeListActivity activity;
	
	TradeListCallback(WalletTradeListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap data) {
		// Ends the loading indicator for success and failure alike. pageIndex advances only on
		// success, so a failed page is requested again on the next pull.
		activity.refreshView.onPullUpRefreshComplete();
		if (code == 0 && data != null) {
			activity.pageIndex++;
			
			// Key 5212 is the page count: pull is disabled once every page has been loaded.
			if (activity.pageIndex >= data.getLong(5212)) {
				activity.refreshView.setPullLoadEnabled(false);
			}
			
			ArrayList<CytanixMap> list = data.getList_CytanixMap(5189);
			if (list != null && list.size() > 0) {
				activity.adapter.appendItems(list);
			} else {
				activity.refreshView.setPullLoadEnabled(false);
			}

		} else if (code == 3072) {
			activity.toast("支付系统暂时无法访问");
		} else {
			activity.toast("获取交易记录列表失败");
		}
	}
}
