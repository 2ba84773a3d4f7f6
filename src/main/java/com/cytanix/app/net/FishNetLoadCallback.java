/*
 * First step of the push check. On a successful reply it adds to activity.pendingCount one per
 * entry under key 651 whose key 714 value is 7. It then hands off to FishNetCheckCallback through
 * netRequester.cancelNet(2, ...).
 */
package com.cytanix.app.net;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.boat.NetPushInfo;

import java.util.ArrayList;

/** 加载推送回调 */
class FishNetLoadCallback extends EngineCallback {
	final FishNetActivity activity;
	
	FishNetLoadCallback(FishNetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap param) {
		if (resultCode == 0) {
			if (param != null) {
				ArrayList<CytanixMap> listGroup = param.getList_CytanixMap(651);
				for (int i = 0; i < listGroup.size(); i++) {
					CytanixMap dataValue = listGroup.get(i);
					NetPushInfo pushInfo = new NetPushInfo();
					pushInfo.entityCode = dataValue.getLong(48);
					pushInfo.entityType = (int)dataValue.getLong(714);
					pushInfo.id = dataValue.getLong(691);
					int netGrade = (int)dataValue.getLong(699);
					if (pushInfo.entityType == 7) {
						activity.pendingCount += 1;
					}
				}
			}
		}
		// Runs whatever the result code, so the second request and its popup-or-visitor decision
		// happen even after a failed load.
		activity.netRequester.cancelNet(2, new FishNetCheckCallback(this));
	}
}
