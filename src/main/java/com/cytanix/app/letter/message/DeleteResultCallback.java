/*
 * Handles the result of a delete request for FoodMessageActivity. On code 0 it clears and refills
 * the loader's list into activity.messages, redraws the adapter and shows a success toast; any
 * other code shows only a failure toast.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteResultCallback extends EngineCallback {

	final FoodMessageActivity activity;
	
	DeleteResultCallback(FoodMessageActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int returnCode, CytanixMap argument) {
		if (returnCode == 0) {
			activity.loader.clearDataList();
			activity.loader.fillList(1, activity.messages);
			activity.adapter.notifyDataSetChanged();
			activity.toast("删除成功");
		} else {
			activity.toast("删除失败");
		}
	}

}
