/*
 * Handles the result of a delete request for ApplyGroupMessageActivity. On code 0 it rebuilds the
 * activity's message list through its loader and redraws the list; any other code only shows a
 * failure toast.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ApplyGroupDeleteCallback extends EngineCallback {

	final private ApplyGroupMessageActivity activity;
	
	public ApplyGroupDeleteCallback(ApplyGroupMessageActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int what, CytanixMap result) {
		if (what == 0) {
			// The loader's data is cleared before fillList so the rebuilt list does not still hold
			// the deleted entry.
			activity.loader.clearDataList();
			activity.loader.fillList(1, activity.messages);
			activity.adapter.notifyDataSetChanged();
			activity.toast("删除成功");
		} else {
			activity.toast("删除失败");
		}
	}

}
