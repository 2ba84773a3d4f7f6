/*
 * Handles the outbox count reply. On status 0 it wraps the server's result map in a bundle as
 * broadcast type 11 and sends it for the stored group and bar ids. Every reply is then logged, so
 * failures show up only in the debug log.
 */
package com.cytanix.app.circle;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

class OutBoxCountCallback extends EngineCallback {

	final int groupId;
	final int barId;
	final CircleRankOperation host;
	
	OutBoxCountCallback(CircleRankOperation host, int groupId, int barId) {
		this.host = host;
		this.groupId = groupId;
		this.barId = barId;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		if (statusWord == 0) {
			Bundle bundle = new Bundle();
			bundle.putInt("rank_broadcast", 11);
			bundle.putSerializable("rank_msg", resultMap);
			MsgRankConstants.sendCircleMsgBroadByCycle(groupId, barId, bundle);
		}
		DebugUtil.printd("BaseRankOperation", "getOutBoxCount, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
	}
}
