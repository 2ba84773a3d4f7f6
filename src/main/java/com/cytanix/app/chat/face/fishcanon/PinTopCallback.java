/*
 * On success it stores topTime under field 1688, the key the pin comparators sort by, and then
 * queues TOP_SUCCESS with the entry's code so the rebuild sees the new time; a failure only
 * toasts.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PinTopCallback extends EngineCallback {
	
	final FishDictionaryLoader owner;
	final CytanixMap map;
	final long topTime;

	PinTopCallback(FishDictionaryLoader loader, CytanixMap map, long topTime) {
		this.owner = loader;
		this.map = map;
		this.topTime = topTime;
	}

	@Override
	public void callbackProcess(int funcode, CytanixMap result) {
		if (funcode == 0) {
			map.put(1688, topTime);
			owner.getQueueThread().sendWorkMsg(0, FishCanonWorker.TOP_SUCCESS, 0,
					Long.valueOf(map.getLong(55)), null);
			ToastUtil.toast("置顶成功");
		} else {
			ToastUtil.toast("置顶失败", funcode);
		}
	}
}
