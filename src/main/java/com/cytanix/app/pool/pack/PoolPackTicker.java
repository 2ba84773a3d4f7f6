/*
 * Drives the one-second refresh. Each run posts message 2 to the adapter's handler and reschedules
 * itself 1000 ms later, but only while the activity is not finishing and some visible row is in
 * state 1, 2 or 11; otherwise the chain ends and refresher is cleared.
 */
package com.cytanix.app.pool.pack;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class PoolPackTicker implements Runnable {

	final MyPodAdapter adapter;
	
	PoolPackTicker(MyPodAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void run() {
		if (adapter.activity.isFinishing()) {
			return;
		}
		
		boolean fishing = false;
		for (int i = adapter.listView.getFirstVisiblePosition(); i <= adapter.listView.getLastVisiblePosition(); i++) {
			CytanixMap cytanixMap = (CytanixMap) adapter.getItem(i);
			int workState = (int)cytanixMap.getLong(682);
			if (workState == 1 || workState == 2 
					|| workState == 11) {
				fishing = true;
				break;
			}
		}
		if (!fishing) {
			adapter.refresher = null;
			return;
		}
		adapter.handler.sendEmptyMessage(2);
		adapter.handler.postDelayed(this, 1000);
	}

}
