/*
 * Shows the personal account weight on code 0 or 65637 by dividing the value under key 698 by 1000
 * with integer division; 2500 shows as 2g. Other codes show a toast with the code.
 */
package com.cytanix.app.net.push;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 个人账户
 *
 */
class PersonAccountCallback extends EngineCallback {

    final FishNetPushPersonActivity activity;
    
	PersonAccountCallback(FishNetPushPersonActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap content) {
		if (code == 0 || code == 65637) {
			if (content != null) {
				final CytanixMap recordMap = content.getCytanixMap(651);
				// A missing record map or weight text view skips the update.
				if (null != recordMap && null != activity.netWeightTv) {
					activity.netWeightTv.setText(recordMap.getLong(698) / 1000L + "g");
				}
			}
		} else {
			activity.toast("取个人账户失败", code);
		}
	}
	
}
