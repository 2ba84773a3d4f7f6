/*
 * Handles a delete reply for the game-pool screen. Result 0 clears the loader's data, refills
 * activity.messages through fillList(1, ...) and redraws the list; any other result shows a
 * failure toast.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GamePoolDeleteCallback extends EngineCallback {
	
	final GamePoolMessageActivity activity;
	
	GamePoolDeleteCallback(GamePoolMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap responseMap) {
		if (result == 0) {
			activity.loader.clearDataList();
			activity.loader.fillList(1, activity.messages);
			activity.adapter.notifyDataSetChanged();
			activity.toast("删除成功");
		} else {
			activity.toast("删除失败");
		}
	}

}
