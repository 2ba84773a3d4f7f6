/*
 * Handles the group info reply sent from onStop. On success it reads the chat room id, owner code
 * and state from the nested block and passes them, with the original room id, to
 * requestRoomStatus.
 */
package com.cytanix.app.chat.actionbar;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RoomInfoCallback extends EngineCallback {
	
	final ChatActionBarHelper actionBar;
	final long roomId; 
	
	RoomInfoCallback(ChatActionBarHelper actionBar, long roomId) {
		this.actionBar = actionBar;
		this.roomId = roomId;
	}
	
	@Override
	public void callbackProcess(int returnCode, CytanixMap cytanixMap) {
		// A failed code, a null map or a missing block ends the chain with no feedback.
		if (returnCode == 0 && cytanixMap != null){//查询成功
			CytanixMap data = cytanixMap.getCytanixMap(2048);
			if (data != null) {
				long chatRoomId = data.getLong(2311);
				long ownerCode = data.getLong(691);
				long upFishState = data.getLong(680);
				actionBar.requestRoomStatus(roomId, chatRoomId, ownerCode, upFishState);
			}
		}
	}
};
