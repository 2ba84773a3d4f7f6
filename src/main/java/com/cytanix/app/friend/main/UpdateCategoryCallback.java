/*
 * Handles the reply to renaming a category. Code 0 toasts, clears modified, returns RESULT_OK and
 * finishes. 8479 opens a hint dialog saying the name exists, 523 only toasts, and other codes are
 * ignored.
 */
package com.cytanix.app.friend.main;

import android.app.Activity;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class UpdateCategoryCallback extends EngineCallback {
	
	final FriendCategoryEditDetailActivity activity;
	
	UpdateCategoryCallback(FriendCategoryEditDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		switch (resultCode) {
		case 0:
			activity.toast("修改名字成功");
			activity.modified = false;
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			break;
		case 8479:
			new ConfigurableDialog(activity.hostActivity, 0).setHint("分组名称已存在");
			break;
		case 523:
			activity.toast("修改的分组code不存在");
			break;
		}
	}
}
