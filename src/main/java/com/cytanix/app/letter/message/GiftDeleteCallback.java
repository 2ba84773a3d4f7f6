/*
 * Handles a delete reply for the gift screen. Result 0 clears the message manager's data, refills
 * activity.messages through fillList(1, ...) and redraws the list; any other result shows a
 * failure toast.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GiftDeleteCallback extends EngineCallback {

	final GiftMessageActivity activity;
	
	GiftDeleteCallback(GiftMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap responseMap) {
		if (result == 0) {
			activity.messageManager.clearDataList();
			activity.messageManager.fillList(1, activity.messages);
			activity.adapter.notifyDataSetChanged();
			activity.toast("删除成功");
		} else {
			activity.toast("删除失败");
		}
	}

}
