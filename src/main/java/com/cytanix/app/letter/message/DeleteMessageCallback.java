/*
 * Handles the result of a delete request on the owning activity. On success it clears the loader,
 * refills it from page 1 into the activity's messages, redraws the adapter and shows a toast.
 * Otherwise it only shows a failure toast.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteMessageCallback extends EngineCallback {

	final CricleWorkMessageActivity activity;
	
	DeleteMessageCallback(CricleWorkMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap cytanixMap) {
		if (code == 0) {
			activity.loader.clearDataList();
			activity.loader.fillList(1, activity.messages);
			activity.adapter.notifyDataSetChanged();
			activity.toast("删除成功");
		} else {
			activity.toast("删除失败");
		}
	}

}
