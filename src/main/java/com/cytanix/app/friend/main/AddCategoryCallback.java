/*
 * Handles the engine's reply to a category add request: code 0 clears the activity's modified
 * flag, returns RESULT_OK and finishes it, code 523 only shows a toast, and any other code is
 * ignored.
 */
package com.cytanix.app.friend.main;

import android.app.Activity;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AddCategoryCallback extends EngineCallback {
	
	final FriendCategoryEditDetailActivity activity;
	
	AddCategoryCallback(FriendCategoryEditDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		switch (resultCode) {
		case 0:
			activity.toast("添加成功");
			activity.modified = false;
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		case 523:
			activity.toast("修改的分组code不存在");
			break;
		}
	}
}
