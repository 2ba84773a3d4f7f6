/*
 * Sends TIDE_ENTITY_FISH as account command 1035 and TIDE_GET_WAVE as 2084, each with the caller's
 * map unchanged and no reply class registered; the class keeps no state between calls.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTide;

/**
 * Handles two notify commands and reports any other as an error.
 */
public class TideLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		switch (cmd) {
		case InsTide.TIDE_ENTITY_FISH:
			sendCommandWithAccount(1035, dataMap, callback);
			break;
		case InsTide.TIDE_GET_WAVE:
			sendCommandWithAccount(2084, dataMap, callback);
			break;
		default:
			notifyError(callback);
			break;
		}
	}

}
