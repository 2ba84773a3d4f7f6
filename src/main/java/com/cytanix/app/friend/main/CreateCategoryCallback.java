/*
 * Handles the reply to creating a category. Code 0 clears the modified flag, sends a friend
 * broadcast from hostActivity whose intent carries type 2, and finishes the activity. Code 527
 * opens a hint dialog saying the name exists, and other codes are ignored.
 */
package com.cytanix.app.friend.main;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.friend.FriendHelper;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class CreateCategoryCallback extends EngineCallback {
	
	final FriendCategoryEditDetailActivity activity;
	
	CreateCategoryCallback(FriendCategoryEditDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		switch (resultCode) {
		case 0:
			activity.toast("创建成功");
			activity.modified = false;
			
			Intent intent = new Intent();
			intent.putExtra("type", 2);
			FriendHelper.sendFriendBroadcast(activity.hostActivity, intent);
			activity.finish();
			break;
		case 527:
			new ConfigurableDialog(activity.hostActivity, 0).setHint("分组名称已存在");
			break;
		}
	}
}
