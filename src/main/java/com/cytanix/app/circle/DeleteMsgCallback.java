/*
 * Handles the reply to a message delete. On status 0 it broadcasts type 10 for the stored group
 * and message ids, carrying the locally held message rather than the server's reply.
 */
package com.cytanix.app.circle;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

class DeleteMsgCallback extends EngineCallback {

	final int groupId;
	final int msgId;
	final CytanixMap msg;
	final CircleRankOperation host;
	
	DeleteMsgCallback(CircleRankOperation host, CytanixMap msg, int groupId, int msgId) {
		this.host = host;
		this.msg = msg;
		this.groupId = groupId;
		this.msgId = msgId;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		if (statusWord == 0) {
			Bundle bundle = new Bundle();
			bundle.putInt("rank_broadcast", 10);
			bundle.putSerializable("rank_msg", msg);
			MsgRankConstants.sendCircleMsgBroadByCycle(groupId, msgId, bundle);
		}
		// This log runs for every status, success or not; the status is written in hex, so 255
		// appears as "ff".
		DebugUtil.printd("BaseRankOperation", "deleteMsg, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
	}
}
