/*
 * Reacts to the engine's answer to an agree-friend request. Result 0 toasts success and finishes
 * the detail activity, and any other code picks an error toast.
 */
package com.cytanix.app.friend.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class AgreeFriendCallback extends EngineCallback {
	
	final FriendDetailActivity activity;
	
	AgreeFriendCallback(FriendDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap results) {
		if (result == 0) {
			activity.toast("已同意请求");
			activity.finish();
		} else {
			// 527 and 566 have their own messages, and any other non-zero code falls to the
			// generic failure toast.
			switch (result) {
			case 527:
				activity.toast("该好友已经存在");
				break;
			case 566:
				activity.toast("最大好友数已达上限");
				break;
			default:
				activity.toast("同意好友失败");
				break;
			}
		}
	}

}
