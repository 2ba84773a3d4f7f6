/*
 * Answer handler for a tide rank request that only logs the status word in hex and the result map;
 * it takes no further action.
 */
package cn.cytanix.nemo.logic.transmit;

import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TideRankCallback extends LogicCallback {

	final Transmiter transmiter;

	TideRankCallback(Transmiter transmiter) {
		this.transmiter = transmiter;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap map) {
		DebugUtil.printd("rank", "handleTideMankMsg 获取圈子与我相关, statusWord:" + Integer.toHexString(statusWord) + ", resultMap:" + map);
	}

}
