/*
 * Handles a remaining-fish query by storing the account's remaining fish on the activity and
 * showing it as the dialog subtitle.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RemainingFishCallback extends EngineCallback {

	final GroupDetailGeneralActivity activity;
	final GroupOptionDialog view;
	
	RemainingFishCallback(GroupDetailGeneralActivity activity, GroupOptionDialog view) {
		super();
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void callbackProcess(int bResult, CytanixMap map) {
		if (bResult == 0 || bResult == 65637) {
			if (null != map) {
				// The value under 698 in nested map 651 is divided by 1000 with integer division,
				// so 2500 gives 2, which is shown as 2g.
				activity.remainingFish = map.getCytanixMap(651).getLong(698) / 1000;
				view.setSubtitle("剩鱼\b:\b" + activity.remainingFish + "g");
			} else {
				activity.toast("获取剩鱼数量失败");
			}
		} else {
			activity.toast("获取剩鱼数量失败", bResult);
		}
	}
}
