package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Maps request codes to server command codes.
 */
public class WalletLogic extends BaseLogic {

	/**
	 * Request codes 3342337 to 3342358 map to commands 4132 to 4153 one after another, and nothing
	 * else is done.
	 */
	@Override
	protected void handle(int hashCode, CytanixMap inMap,
			LogicCallback callback) {
		switch (hashCode) {
		case 3342337:
			sendCommandWithAccount(4132, inMap, callback);
			break;
		case 3342338:
			sendCommandWithAccount(4133, inMap, callback);
			break;
		case 3342339:
			sendCommandWithAccount(4134, inMap, callback);
			break;
		case 3342340:
			sendCommandWithAccount(4135, inMap, callback);
			break;
		case 3342341:
			sendCommandWithAccount(4136, inMap, callback);
			break;
		case 3342342:
			sendCommandWithAccount(4137, inMap, callback);
			break;
		case 3342343:
			sendCommandWithAccount(4138, inMap, callback);
			break;
		case 3342344:
			sendCommandWithAccount(4139, inMap, callback);
			break;
		case 3342345:
			sendCommandWithAccount(4140, inMap, callback);
			break;
		case 3342346:
			sendCommandWithAccount(4141, inMap, callback);
			break;
		case 3342347:
			sendCommandWithAccount(4142, inMap, callback);
			break;
		case 3342348:
			sendCommandWithAccount(4143, inMap, callback);
			break;
		case 3342349:
			sendCommandWithAccount(4144, inMap, callback);
			break;
		case 3342350:
			sendCommandWithAccount(4145, inMap, callback);
			break;
		case 3342351:
			sendCommandWithAccount(4146, inMap, callback);
			break;
		case 3342352:
			sendCommandWithAccount(4147, inMap, callback);
			break;
		case 3342353:
			sendCommandWithAccount(4148, inMap, callback);
			break;
		case 3342354:
			sendCommandWithAccount(4149, inMap, callback);
			break;
		case 3342355:
			sendCommandWithAccount(4150, inMap, callback);
			break;
		case 3342356:
			sendCommandWithAccount(4151, inMap, callback);
			break;
		case 3342357:
			sendCommandWithAccount(4152, inMap, callback);
			break;
		case 3342358:
			sendCommandWithAccount(4153, inMap, callback);
			break;
		default:
			// no router found
			notifyError(callback);
			break;
		}

	}

}
