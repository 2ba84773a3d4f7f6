/*
 * Handles the result of a delete request for GameMessageActivity: on code 0 it clears the loader's
 * data, refills the shared messages list, redraws the adapter and toasts success; any other code
 * toasts failure.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteCallback extends EngineCallback {

	final GameMessageActivity activity;
	
	DeleteCallback(GameMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap below) {
		if (resultCode == 0) {
			activity.loader.clearDataList();
			activity.loader.fillList(1, activity.messages);
			activity.adapter.notifyDataSetChanged();
			activity.toast("删除成功");
		} else {
			activity.toast("删除失败");
		}
	}

}
