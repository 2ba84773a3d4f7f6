/*
 * On code 0 it clears the broadcast handler's data, refills the activity's message list with
 * fillList(1, …), redraws the adapter and toasts success; any other code only toasts failure.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SystemDeleteCallback extends EngineCallback {
	final SystemMessageActivity activity;
	
	SystemDeleteCallback(SystemMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap data) {
		if (code == 0) {
			activity.broadcastHandler.clearDataList();
			activity.broadcastHandler.fillList(1, activity.messages);
			activity.adapter.notifyDataSetChanged();
			activity.toast("删除成功");
		} else {
			activity.toast("删除失败");
		}
	}
}
