package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Maps each message command from the caller to an engine command sent with the current account.
 * Unknown commands report an error through the callback.
 */
public class RankLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		switch (cmd) {
		case 1638401:
			// Only when the entity issuer is in mode 0 is key -31720 set to 1 before sending, for
			// both this case and 1638404.
			if (BaseApp.getApplication().getEntityIssuer().mode == 0) {
				dataMap.put(-31720, 1L);
			}
			sendCommandWithAccount(2050, dataMap, callback);
			break;
		case 1638402:
			sendCommandWithAccount(2070, dataMap, callback);
			break;
		case 1638403:
			sendCommandWithAccount(2072, dataMap, callback);
			break;
		case 1638404:
			if (BaseApp.getApplication().getEntityIssuer().mode == 0) {
				dataMap.put(-31720, 1L);
			}
			sendCommandWithAccount(2074, dataMap, callback);
			break;
		case 1638405:
			sendCommandWithAccount(2071, dataMap, callback);
			break;
		case 1638406:
			sendCommandWithAccount(2077, dataMap, callback);
			break;
		case 1638407:
			sendCommandWithAccount(2066, dataMap, callback);
			break;
		case 1638408:
			sendCommandWithAccount(2078, dataMap, callback);
			break;
		case 1638409:
			sendCommandWithAccount(2061, dataMap, callback);
			break;
		case 1638410:
			sendCommandWithAccount(2082, dataMap, callback);
			break;
		case 1638411:
			sendCommandWithAccount(2079, dataMap, callback);
			break;
		case 1638412:
			sendCommandWithAccount(2085, dataMap, callback);
			break;
		case 1638413:
			sendCommandWithAccount(2063, dataMap, callback);
			break;
		case 1638414:
			sendCommandWithAccount(2075, dataMap, callback);
			break;
		case 1638415:
			sendCommandWithAccount(2086, dataMap, callback);
			break;
		case 1638416:
			sendCommandWithAccount(2307, dataMap, callback);
			break;
		case 1638417:
			sendCommandWithAccount(2314, dataMap, callback);
			break;
		case 1638418:
			sendCommandWithAccount(2089, dataMap, callback);
			break;
		// An unmatched command still gets an answer, so a caller waiting on the callback is not
		// left hanging.
		default:
			notifyError(callback);
			break;
		}
	}

}
