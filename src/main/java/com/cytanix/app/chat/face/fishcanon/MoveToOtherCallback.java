/*
 * Only code 0 counts as success: it queues MOVE_TO_OTHER with the moved map so the worker shifts
 * it between caches, then toasts. Any other code toasts a failure with the code.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class MoveToOtherCallback extends EngineCallback {

	final FishDictionaryLoader owner;
	final CytanixMap map;

	MoveToOtherCallback(FishDictionaryLoader loader, CytanixMap map) {
		this.owner = loader;
		this.map = map;
	}

	@Override
	public void callbackProcess(int funcode, CytanixMap result) {
		if (funcode == 0) {
			owner.getQueueThread().sendWorkMsg(0, FishCanonWorker.MOVE_TO_OTHER, 0, map, null);
			ToastUtil.toast("已移动到“其他”");
		} else {
			ToastUtil.toast("移动到“其他”失败", funcode);
		}
	}
}
