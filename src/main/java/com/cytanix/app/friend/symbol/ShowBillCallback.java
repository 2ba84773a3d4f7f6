/*
 * Applies the symbol list reply: it always stops the pull-refresh, shows the empty view on a null
 * or empty list, and hands any non-null list to the grid with mark 1, so counts come from key
 * 1678.
 */
package com.cytanix.app.friend.symbol;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ShowBillCallback extends EngineCallback {

	final FriendSymbolShowActivity activity;

	ShowBillCallback(FriendSymbolShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int requestCode, CytanixMap out) {
		activity.pullRefresh.onRefreshComplete();
		if ((requestCode == 0 || requestCode == 65637) && out != null) {
			ArrayList<CytanixMap> bills =  out.getList_CytanixMap(672);
			if (bills == null || bills.size() < 1) {
				activity.showEmptyView(true);
			} else {
				activity.showEmptyView(false);
			}
			if (bills != null) {
				activity.symbolAdapter.setBills(bills, 1);
			}
		}
	}

}
