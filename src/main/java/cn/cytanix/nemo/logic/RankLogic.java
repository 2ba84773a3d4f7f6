/*
 * Turns each rank or message task into one account command between 2050 and 2314 and sends it with
 * the caller's map. Two posting tasks first check the application's entity issuer and may add key
 * -31720 to the map, which changes what is sent. No struct class is registered on the callback
 * anywhere in this class.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRank;

/**
 * Maps each message command from the caller to an engine command sent with the current account.
 * Unknown commands report an error through the callback.
 */
public class RankLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		switch (cmd) {
		case InsRank.RANK_POST_MSG:
			// Only when the entity issuer is in mode 0 is key -31720 set to 1 before sending, for
			// both this case and 1638404.
			if (BaseApp.getApplication().getEntityIssuer().mode == 0) {
				// put acts on the caller's map object, so the added key is still there after
				// handle returns if the same map is reused.
				dataMap.put(-31720, 1L);
			}
			sendCommandWithAccount(2050, dataMap, callback);
			break;
		case InsRank.RANK_GET_MSG:
			sendCommandWithAccount(2070, dataMap, callback);
			break;
		case InsRank.RANK_LOAD_MSG:
			sendCommandWithAccount(2072, dataMap, callback);
			break;
		case InsRank.RANK_POST_ACTION:
			// Repeats the mode check from RANK_POST_MSG; changing one check without the other
			// would make the two posting paths differ.
			if (BaseApp.getApplication().getEntityIssuer().mode == 0) {
				dataMap.put(-31720, 1L);
			}
			sendCommandWithAccount(2074, dataMap, callback);
			break;
		case InsRank.RANK_GET_MARK:
			// Command numbers do not follow case order: RANK_GET_MARK takes 2071, between
			// RANK_GET_MSG's 2070 and RANK_LOAD_MSG's 2072.
			sendCommandWithAccount(2071, dataMap, callback);
			break;
		case InsRank.RANK_GET_SENDBOX:
			sendCommandWithAccount(2077, dataMap, callback);
			break;
		case InsRank.RANK_DELETE_MSG:
			sendCommandWithAccount(2066, dataMap, callback);
			break;
		case InsRank.RANK_GET_RELATE:
			sendCommandWithAccount(2078, dataMap, callback);
			break;
		case InsRank.RANK_POST_CONFIRM_ACTION:
			sendCommandWithAccount(2061, dataMap, callback);
			break;
		case InsRank.RANK_GET_OUTBOX_COUNT:
			sendCommandWithAccount(2082, dataMap, callback);
			break;
		case InsRank.RANK_DELETE_OUTBOX:
			sendCommandWithAccount(2079, dataMap, callback);
			break;
		case InsRank.RANK_OPERATE_RELATE:
			sendCommandWithAccount(2085, dataMap, callback);
			break;
		case InsRank.RANK_RESEND:
			sendCommandWithAccount(2063, dataMap, callback);
			break;
		case InsRank.RANK_RESEND_ACTION:
			sendCommandWithAccount(2075, dataMap, callback);
			break;
		case InsRank.RANK_GET_DETAIL:
			sendCommandWithAccount(2086, dataMap, callback);
			break;
		case InsRank.RANK_SET_BACKGROUND:
			sendCommandWithAccount(2307, dataMap, callback);
			break;
		case InsRank.RANK_GET_BACKGROUND:
			sendCommandWithAccount(2314, dataMap, callback);
			break;
		case InsRank.MSG_GET_PLAYERPICS:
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
