/*
 * Sends INS_PUBLIC_SET as account command 4 with the caller's map unchanged and no reply class
 * registered; the switch accepts no other task code.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsSysConfig;

/**
 * Handles a single account command; everything else is reported as an error.
 */
public class SysConfigLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		switch (cmd) {
		case InsSysConfig.INS_PUBLIC_SET:
			sendCommandWithAccount(4, dataMap, callback);
			break;
		default:
			notifyError(callback);
			break;
		}
	}

}
