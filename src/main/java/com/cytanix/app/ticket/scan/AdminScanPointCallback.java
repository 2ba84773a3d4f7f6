package com.cytanix.app.ticket.scan;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AdminScanPointCallback extends EngineCallback {

	final AdminScanResultActivity activity;

	AdminScanPointCallback(AdminScanResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap rMap) {
		if (resultCode == 0 && rMap != null) {
			int point = (int) rMap.getLong(713);
			// The shop role's salt token goes on with the exchange; a point of 0 sends nothing.
			if (point != 0) {
				activity.submitExchange(point);
			}
		}
	}
}
