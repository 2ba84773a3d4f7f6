/*
 * Stores the maximum fish count from the group info reply queried in FishFacePanel's constructor.
 */
package com.cytanix.app.chat.face.fish;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 查询发送广播鱼和土豪鱼的最大条数上限 */
class PriceCallback extends EngineCallback {

	final FishFacePanel panel;
	
	PriceCallback(FishFacePanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void callbackProcess(int returnCode, CytanixMap cytanixMap) {
		if (returnCode == 0 && cytanixMap != null){
			CytanixMap data = cytanixMap.getCytanixMap(2048);
			if (data != null) {
				long maxCount = data.getLong(669);
				// Zero or negative values, failures and missing blocks leave maxCount as it was,
				// so the confirm path queries again.
				if (maxCount > 0) {
					panel.maxCount = maxCount;
				}
			}
		}
	}
};
