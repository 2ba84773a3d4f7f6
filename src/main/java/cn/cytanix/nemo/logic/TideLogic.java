package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Handles two notify commands and reports any other as an error.
 */
public class TideLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		switch (cmd) {
		case 589825:
			sendCommandWithAccount(1035, dataMap, callback);
			break;
		case 589826:
			sendCommandWithAccount(2084, dataMap, callback);
			break;
		default:
			notifyError(callback);
			break;
		}
	}

}
