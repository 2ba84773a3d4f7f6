/*
 * Handles the nearest-association lookup: it stores the association code and coordinates on the
 * activity, then requests the first entity page, which gives later refreshes a code to use.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class NearestAssociationCallback extends EngineCallback {
	
	final CupboardEntityActivity activity;
	
	NearestAssociationCallback(CupboardEntityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(final int resultCode, final CytanixMap resultMap) {
		if (resultCode == 0) {
			if (resultMap != null) { // 查到最近的协会
				activity.code = resultMap.getLong(339);
				// Coordinates are narrowed from long to int.
				activity.latitude = (int) resultMap.getLong(178);
				activity.longitude = (int) resultMap.getLong(177);
				activity.requestEntities(0);
			} else {
				activity.toast("附近未查询到加盟协会");
			}
		} else {
			activity.toast("获取最近协会失败", resultCode);
		}
	}

}
