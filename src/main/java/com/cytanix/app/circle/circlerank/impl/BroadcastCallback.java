/*
 * Forwards a successful engine reply as a circle broadcast to the priority and cycle captured at
 * request time, with the reply map stored under "rank_msg". Nonzero result codes are dropped.
 */
package com.cytanix.app.circle.circlerank.impl;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

class BroadcastCallback extends EngineCallback {

	final BaseRankHandler handler;
	final int priority;
	final int cycle;

	BroadcastCallback(BaseRankHandler handler, int priority, int cycle) {
		this.handler = handler;
		this.priority = priority;
		this.cycle = cycle;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0) {
			Bundle data = new Bundle();
			data.putInt("rank_broadcast", 11);
			data.putSerializable("rank_msg", result);
			MsgRankConstants.sendCircleMsgBroadByCycle(priority, cycle, data);
		}
	}

}
