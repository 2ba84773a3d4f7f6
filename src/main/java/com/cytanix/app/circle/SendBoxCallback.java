/*
 * Handles the send-box reply: it logs every result, then on status 0 broadcasts the server's
 * result map as type 9 for the stored group and bar ids. Logging comes before the status check, so
 * failures are logged too.
 */
package com.cytanix.app.circle;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

class SendBoxCallback extends EngineCallback {

	final int groupId;
	final int barId;
	final CircleRankOperation host;
	
	SendBoxCallback(CircleRankOperation host, int groupId, int barId) {
		this.host = host;
		this.groupId = groupId;
		this.barId = barId;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("BaseRankOperation", "getSendBox, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
		if (statusWord == 0) {
			Bundle bundle = new Bundle();
			bundle.putInt("rank_broadcast", 9);
			bundle.putSerializable("rank_msg", resultMap);
			MsgRankConstants.sendCircleMsgBroadByCycle(groupId, barId, bundle);
		}
	}
}
