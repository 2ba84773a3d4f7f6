/*
 * Handles the room list reply. Codes 0 and 65637 count as success: a null reply toasts that the
 * list is empty, and otherwise the list under key 651 goes to roomHelper. Every other code shows a
 * failure toast with that code.
 */
package com.cytanix.app.circle.circlework;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RoomListCallback extends EngineCallback {

	final CircleWorkRoomListActivity activity;
	
	RoomListCallback(CircleWorkRoomListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		if (resultCode == 0 || resultCode == 65637) {// 交易成功
			if (data == null) {
				activity.toast("获取公聊群列表为空");
			} else {
				activity.roomHelper.loadGroups(data.getList_CytanixMap(651));
			}
		} else {
			activity.toast("获取群列表失败", resultCode);
		}
	}
}
