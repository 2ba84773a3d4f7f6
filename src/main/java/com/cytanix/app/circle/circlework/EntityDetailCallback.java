/*
 * Handles the entity detail result. Code 0 with a map refreshes the profile and the sections
 * loaded after it. Any other code shows a failure toast carrying the code.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EntityDetailCallback extends EngineCallback {
	final CircleWorkEntityDetailActivity activity;

	EntityDetailCallback(CircleWorkEntityDetailActivity activity0) {
		this.activity = activity0;
	}

	@Override
	public void callbackProcess(int code, CytanixMap param) {
		// The pull refresh is closed on every result, whether it succeeded or failed.
		activity.pullRefresh.onPullDownRefreshComplete();
		switch (code) {
		case 0:
			if (param != null) {
				// The profile is parsed first, then the address and the two stock loads run in
				// this fixed order. Code 0 with a null map only ends the refresh.
				activity.profile.parse(param);
				activity.showAddress();
				activity.loadStockWithdraw();
				activity.loadStockTransfer();
			}
			break;
		default:
			activity.toast("获取失败", code);
			break;
		}
	}
}
