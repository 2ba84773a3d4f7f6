/*
 * Handles a delete reply for FriendCategoryEditDetailActivity. Code 0 toasts, clears modified,
 * returns RESULT_OK and finishes, while 523 only toasts. Unlike DeleteCategoryCallback, it reports
 * RESULT_OK rather than 257.
 */
package com.cytanix.app.friend.main;

import android.app.Activity;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteCategoryResultCallback extends EngineCallback {
	
	final FriendCategoryEditDetailActivity activity;
	
	DeleteCategoryResultCallback(FriendCategoryEditDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		switch (resultCode) {
		case 0:
			activity.toast("删除成功");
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
