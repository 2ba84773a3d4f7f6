/*
 * Sends the three merge tasks as consecutive account commands 6141 to 6143. Only MERGE_RESET goes
 * out with no struct class registered, and no case reads or changes the map.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.base.ExtendedHeaderRecord;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsScale;

/**
 * Three group commands; the first and third expect ExtendedHeaderRecord entries under key 4994.
 */
public class ScaleLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		// There is no default branch, so an unknown command gets no callback at all.
		switch (cmd) {
		case InsScale.SCALE_MERGE_DOWN:
			callback.addStructClass(4994, ExtendedHeaderRecord.class);
			sendCommandWithAccount(6141, dataMap, callback);
			break;
		case InsScale.SCALE_MERGE_RESET:
			sendCommandWithAccount(6142, dataMap, callback);
			break;
		case InsScale.SCALE_MERGE_UP:
			// Same class and key as MERGE_DOWN, so both directions produce reply entries of one
			// shape under 4994.
			callback.addStructClass(4994, ExtendedHeaderRecord.class);
			sendCommandWithAccount(6143, dataMap, callback);
			break;
		}
	}

}
