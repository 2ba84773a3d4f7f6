/*
 * Handles the nearby-organisation query result. On success the list at key 651 replaces the
 * activity's entities and the adapter redraws. A success without that list shows a toast that none
 * are nearby, and any nonzero status shows a failure toast.
 */
package com.cytanix.app.circle.circlework.commonweal;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CircleWorkCommonwealListCallback extends EngineCallback {
	
	final CircleWorkCommonwealListActivity activity;
	
	CircleWorkCommonwealListCallback(CircleWorkCommonwealListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap outMap) {
		switch (statusWord) {
		case 0:
			if (outMap != null && outMap.getList_CytanixMap(651) != null) {
				activity.entities = outMap.getList_CytanixMap(651);
				if (activity.entities != null && activity.entities.size() > 0) {
					activity.adapter.notifyDataSetChanged();
				}
			} else {
				activity.toast("附近暂无" + activity.mApplication.getEntityIssuer().entityTypeName);
			}
			break;
		default:
			activity.toast("获取失败");
			break;
		}
	}
}
