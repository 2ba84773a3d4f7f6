/*
 * Caches one list row's views, found once when the row is inflated and kept as its tag.
 */
package com.cytanix.app.wallet.trade;

import android.view.View;
import android.widget.TextView;

class TradeViewHolder {

	final TradeListAdapter adapter;
	
	TextView summaryTimeView;
	TextView timeView;
	TextView summaryView;
	TextView stateView;
	TextView moneyView;
	TextView nameView;
	View topLayout;
	
	TradeViewHolder(TradeListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
