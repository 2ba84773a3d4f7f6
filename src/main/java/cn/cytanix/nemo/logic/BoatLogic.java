package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Maps request codes to server command codes.
 */
public class BoatLogic extends BaseLogic {

	/**
	 * Each request code is sent with the account under one fixed command code; an unlisted code
	 * reports an error to the callback.
	 */
	@Override
	protected void handle(int hashCode, CytanixMap inMap,
			LogicCallback callback) {
		switch (hashCode) {
		case 3276801:
			sendCommandWithAccount(6913, inMap, callback);
			break;
		case 3276802:
			sendCommandWithAccount(6914, inMap, callback);
			break;
		case 3276803:
			sendCommandWithAccount(6922, inMap, callback);
			break;
		case 3276804:
			sendCommandWithAccount(6923, inMap, callback);
			break;
		case 3276805:
			sendCommandWithAccount(6915, inMap, callback);
			break;
		case 3276806:
			sendCommandWithAccount(6918, inMap, callback);
			break;
		case 3276807:
			sendCommandWithAccount(6920, inMap, callback);
			break;
		case 3276808:
			sendCommandWithAccount(6921, inMap, callback);
			break;
		case 3276809:
			sendCommandWithAccount(6916, inMap, callback);
			break;
		case 3276810:
			sendCommandWithAccount(6917, inMap, callback);
			break;
		case 3276811:
			sendCommandWithAccount(6924, inMap, callback);
			break;
		case 3276812:
			sendCommandWithAccount(6925, inMap, callback);
			break;
		default:
			// no router found
			notifyError(callback);
			break;
		}
	}

}
