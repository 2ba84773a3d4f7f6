/*
 * Result callback for the single-choice screen that fills the main adapter with loaded contacts
 * and ignores results arriving after the view is destroyed.
 */
package com.cytanix.app.friend.common;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class SingleResultListener implements ResultCallback {
	final ContactFragmentBySearch host;

	SingleResultListener(ContactFragmentBySearch host) {
		this.host = host;
	}

	@Override
	public void onResult(ArrayList<CytanixMap> items) {
		if (host.adapter == null) {
			return;
		}
		host.adapter.setItems(items);
	}
}
