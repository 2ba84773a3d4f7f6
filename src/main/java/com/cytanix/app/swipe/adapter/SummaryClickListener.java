/*
 * Opens the payment result screen for the adapter's current summary when the header is tapped. It
 * only does so when both the payer and payee codes are non-zero.
 */
package com.cytanix.app.swipe.adapter;

import android.view.View;

import com.cytanix.app.swipe.result.SwipeResultActivity;

class SummaryClickListener implements View.OnClickListener {
	
	final SwipeMessageAdapter adapter;
	
	SummaryClickListener(SwipeMessageAdapter swipeMessageAdapter) {
		adapter = swipeMessageAdapter;
	}

	@Override
	public void onClick(View v) {
		if(adapter.summary.payerCode != 0 && adapter.summary.payeeCode != 0){
			SwipeResultActivity.start(adapter.activity, null, adapter.summary.payerCode, adapter.summary.payeeCode);
		}
	}
	
}
