/*
 * Handles the reply to a resend. It logs every result first. On status 0 it reads a cycle value
 * from key 292 of the nested map under 651, then broadcasts type 13 with the whole reply, tagged
 * with the bar id and a from value of 0.
 */
package com.cytanix.app.circle;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

class ResendRankCallback extends EngineCallback {

	final int barId;
	final CircleRankOperation host;
	
	ResendRankCallback(CircleRankOperation host, int barId) {
		this.host = host;
		this.barId = barId;
	}
	
	@Override
	public void callbackProcess(int statusWord, CytanixMap resultMap) {
		DebugUtil.printd("BaseRankOperation", "resendRankAction, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + resultMap);
		if (statusWord == 0) {
			CytanixMap cycleMap = resultMap.getCytanixMap(651);
			int cycle = (int) cycleMap.getLong(292);
			Bundle bundle = new Bundle();
			bundle.putLong("rank_from", 0L);
			bundle.putInt("rank_bar", barId);
			bundle.putInt("rank_broadcast", 13);
			bundle.putSerializable("rank_msg", resultMap);
			// Unlike the other callbacks here, the bar id goes first and the cycle read from the
			// reply goes second.
			MsgRankConstants.sendCircleMsgBroadByCycle(barId, cycle, bundle);
		}
	}
}
