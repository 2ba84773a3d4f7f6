/*
 * Routes boat request codes to server commands through a switch on the code. The caller's map and
 * callback go unchanged to sendCommandWithAccount, and no reply struct class is bound.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBoat;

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
		// Commands used are 6913 to 6918 and 6920 to 6925; 6919 belongs to no case, and the case
		// order does not follow command order.
		switch (hashCode) {
		case InsBoat.BOAT_GAME_BOAT_JOIN_CHECK:
			sendCommandWithAccount(6913, inMap, callback);
			break;
		case InsBoat.BOAT_GAME_BOAT_LIST:
			sendCommandWithAccount(6914, inMap, callback);
			break;
		case InsBoat.BOAT_GAME_BOAT_UP:
			sendCommandWithAccount(6922, inMap, callback);
			break;
		case InsBoat.BOAT_GAME_BOAT_SHARE:
			sendCommandWithAccount(6923, inMap, callback);
			break;
		// The entity, land and friend codes draw their commands from the same block as the game
		// codes, for example entity add 6915 between game list 6914 and game up 6922.
		case InsBoat.BOAT_ENTITY_BOAT_ADD:
			sendCommandWithAccount(6915, inMap, callback);
			break;
		case InsBoat.BOAT_ENTITY_BOAT_LIST:
			sendCommandWithAccount(6918, inMap, callback);
			break;
		case InsBoat.BOAT_ENTITY_BOAT_MEMBER:
			sendCommandWithAccount(6920, inMap, callback);
			break;
		case InsBoat.BOAT_ENTITY_BOAT_ROB:
			sendCommandWithAccount(6921, inMap, callback);
			break;
		case InsBoat.BOAT_LAND_BOAT_LIST:
			sendCommandWithAccount(6916, inMap, callback);
			break;
		case InsBoat.BOAT_LAND_LAKE_LIST:
			sendCommandWithAccount(6917, inMap, callback);
			break;
		case InsBoat.BOAT_FRIEND_BOAT_LIST:
			sendCommandWithAccount(6924, inMap, callback);
			break;
		case InsBoat.BOAT_GAME_BOAT_HISTORY_OPERATE:
			sendCommandWithAccount(6925, inMap, callback);
			break;
		default:
			// no router found
			notifyError(callback);
			break;
		}
	}

}
