/*
 * Finishes a pin-to-top request. On error code 0 it resets the scroll, re-sorts the adapter's
 * items from its data source and redraws; otherwise it shows a pin-failed toast.
 */
package com.cytanix.app.letter;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PinCallback extends EngineCallback {
	
	final LetterAdapter adapter;
	
	PinCallback(LetterAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if (errorCode == 0) {
			adapter.resetScroll();
			adapter.dataSource.sortDataList(adapter.items);
			adapter.notifyDataSetChanged();
		} else {
			ToastUtil.toast("置顶失败");
		}
	}

}
