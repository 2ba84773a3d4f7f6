/*
 * Handles the personal account response for the group push screen: it shows the account amount
 * divided by 1000 in grams, or a failure toast with the code.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupPersonalAccountCallback extends EngineCallback {
	final FishNetPushGroupActivity activity;

	GroupPersonalAccountCallback(FishNetPushGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int what, CytanixMap data) {
		// Both 0 and 0x10065 count as success; any other code shows the failure toast.
		if (what == 0 || what == 0x10065) {
			if (data != null) {
				CytanixMap resp_mapAcctInfo = data.getCytanixMap(651);
				if (resp_mapAcctInfo != null && activity.netWeightTv != null) {
					long fish = resp_mapAcctInfo.getLong(698);
					// Long division truncates, so 2500 becomes "2g".
					activity.netWeightTv.setText(fish / 1000 + "g");
				}
			}
		} else {
			activity.toast("取个人账户失败", what);
		}
	}
}
