/*
 * Handles the result of a delete request for RoomCustomerMessageActivity. On code 0 it rebuilds
 * the messages list through messageManager and redraws the list; any other code only shows a
 * failure toast.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RoomDeleteCallback extends EngineCallback {

	final private RoomCustomerMessageActivity activity;
	
	public RoomDeleteCallback(RoomCustomerMessageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int what, CytanixMap result) {
		if (what == 0) {
			// The data is cleared before fillList so the deleted entry does not survive in the
			// rebuilt list.
			activity.messageManager.clearDataList();
			activity.messageManager.fillList(1, activity.messages);
			activity.adapter.notifyDataSetChanged();
			activity.toast("删除成功");
		} else {
			activity.toast("删除失败");
		}
	}

}
