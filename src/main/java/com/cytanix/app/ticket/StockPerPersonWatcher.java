/*
 * Copies the per-person stock field into activity.stockNum, capped at 100 with a toast; unlike the
 * fish and people watchers, it doesn't call refreshExpend.
 */
package com.cytanix.app.ticket;

import android.widget.EditText;

class StockPerPersonWatcher extends NumberLimitWatcher {

	final TicketMainActivity activity;
	
	StockPerPersonWatcher(TicketMainActivity activity, EditText editText, int maxValue){
		super(editText, maxValue);
		this.activity = activity;
	}
	
	@Override
	void onValueChanged(int value) {
		if(value > 100){
			activity.stockNum = 100;
			activity.toast("最大每人得股票100股");
		}else{
			activity.stockNum = value;
		}
	}

}
