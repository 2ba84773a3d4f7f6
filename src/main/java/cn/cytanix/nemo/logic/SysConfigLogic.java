package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Handles a single account command; everything else is reported as an error.
 */
public class SysConfigLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		switch (cmd) {
		case 2097153:
			sendCommandWithAccount(4, dataMap, callback);
			break;
		default:
			notifyError(callback);
			break;
		}
	}

}
