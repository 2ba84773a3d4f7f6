/*
 * Applies a successful harvest submission to the entity paper page. It marks the harvest as
 * stocked, grays out and disables leftButton, and passes the updated harvest to the fragment's
 * listener when one is set; nonzero statuses change nothing.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.heshan.jingwu.app.R;

class ExchangeResultListener implements ResultListener {
	
	final EntityExchanger owner;
	
	ExchangeResultListener(EntityExchanger owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(int statusCode, CytanixMap dataMap) {
		if (statusCode == 0) {
			owner.fragment.harvest.stock = 1;
			owner.fragment.leftButton.setBackgroundResource(R.drawable.btn_fishnet_gray);
			owner.fragment.leftButton.setEnabled(false);
			if (owner.fragment.listener != null) {
				owner.fragment.listener.setEntity(owner.fragment.harvest);
			}
		}
	}

}
