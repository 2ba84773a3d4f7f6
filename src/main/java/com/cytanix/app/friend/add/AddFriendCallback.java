/*
 * Handles the server reply to a friend request sent from FriendVerifyActivity. On result 0 it
 * toasts, reports RESULT_OK only when the caller asked for a result, and closes the screen. Any
 * other code picks an error toast and leaves the screen open.
 */
package com.cytanix.app.friend.add;

import android.app.Activity;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**添加好友的回调*/
class AddFriendCallback extends EngineCallback {
	
	final FriendVerifyActivity activity;
	
	AddFriendCallback(FriendVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int nResult, CytanixMap resultParam) {
		if (nResult == 0) {
			activity.toast("已发送请求");
			if (activity.needResult) {
				activity.setResult(Activity.RESULT_OK);
			}
			activity.finish();
		} else {
			switch (nResult) {
			case 338:
				activity.toast("数据插入失败");
				break;
			case 527:
				activity.toast("该好友已经存在");
				break;
			case 566:
				activity.toast("最大好友数已达上限");
				break;
			case 65791:
				activity.toast("不可添加自己为好友");
				break;
			default:
				// Unlisted codes append the raw number to the generic failure text, e.g. 400 shows
				// "请求失败400".
				activity.toast("请求失败" + nResult);
				break;
			}
		}
	}
}
