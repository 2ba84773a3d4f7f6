/*
 * Handles a rank request's answer by logging the status word in hex together with the map. Only
 * when rankType is 1 and the status word is 0 does it call
 * MsgRankConstants.sendCircleMsgBroadByCycle with a bundle that sets photo to 1.
 */
package cn.cytanix.nemo.logic.transmit;

import android.os.Bundle;

import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.MsgRankConstants;

class RankCallback extends LogicCallback {

	final Transmiter transmiter;
	final int rankType;

	RankCallback(Transmiter transmiter, int rankType) {
		this.transmiter = transmiter;
		this.rankType = rankType;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap map) {
		DebugUtil.printd("rank", "handleMankMsg 获取圈子与我相关, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + map);
		if (rankType == 1 && statusWord == 0) {
			Bundle bundle = new Bundle();
			bundle.putInt("photo", 1);
			MsgRankConstants.sendCircleMsgBroadByCycle(0, 4, bundle);
		}
	}

}
