/*
 * Engine callback that, on success, broadcasts the captured rank message to the circle identified
 * by mainCode and createCode.
 */
package com.cytanix.app.circle.circlework.item;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

class RankBroadcastCallback extends EngineCallback {
	
	final CircleWorkBaseLayout layout;
	
	final CytanixMap map;
	
	final int mainCode;
	final int createCode;
	
	RankBroadcastCallback(CircleWorkBaseLayout layout, CytanixMap map, int mainCode, int createCode){
		this.layout = layout;
		this.map = map;
		this.mainCode = mainCode;
		this.createCode = createCode;
	}

	@Override
	public void callbackProcess(int state, CytanixMap result) {
		// Only state 0 triggers the broadcast; any other state, and the result map, are ignored.
		if(state == 0){
			Bundle bundle = new Bundle();
			bundle.putInt("rank_broadcast", 10);
			bundle.putSerializable("rank_msg", map);
			
			MsgRankConstants.sendCircleMsgBroadByCycle(mainCode, createCode, bundle);
		}
	}
}
