package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.GuildInfoRequest;
import cn.cytanix.nemo.logic.request.SignatureDetailResponse;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Maps session commands to engine commands and reports unknown commands as errors.
 */
public class SwipeLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		switch (cmd) {
		// Same engine command 338 as RoutesLogic 1310723, but this case registers structs for keys
		// 696 and 1793 first.
		case 2555905:
			callback.addStructClass(696, SignatureDetailResponse.class);
			callback.addStructClass(1793, GuildInfoRequest.class);
			sendCommandWithAccount(338, dataMap, callback);
			break;
		// Key 739 is forced to 1 regardless of the caller's map.
		case 2555906:
			dataMap.put(739, 1L);
			sendCommandWithAccount(349, dataMap, callback);
			break;
		case 2555907:
			sendCommandWithAccount(807, dataMap, callback);
			break;
		case 2555908:
			sendCommandWithAccount(808, dataMap, callback);
			break;
		case 2555909:
			sendCommandWithAccount(2148, dataMap, callback);
			break;
		case 2555910:
			sendCommandWithAccount(2317, dataMap, callback);
			break;
		case 2555911:
			sendCommandWithAccount(810, dataMap, callback);
			break;
		case 2555912:
			sendCommandWithAccount(811, dataMap, callback);
			break;
		case 2555913:
			sendCommandWithAccount(448, dataMap, callback);
			break;
		case 2555914:
			sendCommandWithAccount(449, dataMap, callback);
			break;
		case 2555915:
			sendCommandWithAccount(814, dataMap, callback);
			break;
		default:
			notifyError(callback);
			break;
		}
	}

}
