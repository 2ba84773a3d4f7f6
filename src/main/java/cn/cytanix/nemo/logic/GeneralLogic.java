/*
 * Routes account, registration, settings, location and operator request types to server commands
 * through one switch. Most cases forward the caller's map and callback to sendCommandWithAccount.
 * Many cases first write a mode into key 739 of that map, changing it in place, so that several
 * types can share one command. One case binds a reply struct, one sends with an extra argument,
 * and one sends without params or callback.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.SessionRequest;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

public class GeneralLogic extends BaseLogic {

	public GeneralLogic() {
	}

	@Override
	protected void handle(int type, CytanixMap params, LogicCallback callback) {
		// Unknown types report an error through the callback. Every case other than 65550
		// dereferences params without a null check.
		switch (type) {
			// Registration and login types map to commands between 257 and 269; of these, only
			// REGISTER_CHECK changes params.
			case InsGeneral.REGISTER_GET:
				sendCommandWithAccount(257, params, callback);
				break;
			case InsGeneral.REGISTER_CHECK:
				// Key 739 = 1 is written into the caller's own map, so a reused map still carries
				// it into its next request.
				params.put(739, 1L);
				sendCommandWithAccount(263, params, callback);
				break;
			case InsGeneral.REGISTER:
				sendCommandWithAccount(258, params, callback);
				break;
			case InsGeneral.SEARCH_CODE:
				sendCommandWithAccount(261, params, callback);
				break;
			case InsGeneral.LOGIN:
				sendCommandWithAccount(259, params, callback);
				break;
			case InsGeneral.LOGOUT:
				sendCommandWithAccount(260, params, callback);
				break;
			case InsGeneral.LOGIN_ACCOUNTLIST:
				sendCommandWithAccount(267, params, callback);
				break;
			case InsGeneral.VISITOR_LOGIN:
				sendCommandWithAccount(269, params, callback);
				break;
			// Builds a fresh map holding only key 660 = 1, so anything the caller passed is not
			// sent.
			case InsGeneral.ACCOUNT_ENTRY:
				CytanixMap getParams = new CytanixMap();
				getParams.put(660, 1L);
				sendCommandWithAccount(271, getParams, callback);
				break;
			case InsGeneral.QUERY_UUID:
				sendCommandWithAccount(266, params, callback);
				break;
			case InsGeneral.ACCOUNT_DELETE:
				sendCommandWithAccount(274, params, callback);
				break;
			// GENERAL_IS_TOURIST and GENERAL_ACCOUNT_WORKING both send 270 with params unchanged,
			// so the server gets the same request for either.
			case InsGeneral.GENERAL_IS_TOURIST:
				sendCommandWithAccount(270, params, callback);
				break;
			// Only this case tolerates a null params map, by substituting an empty one before
			// writing key 739.
			case InsGeneral.GENERAL_NATIONLIST:
				if (params == null) params = new CytanixMap();
				params.put(739, 1L);
				sendCommandWithAccount(1302, params, callback);
				break;
			case InsGeneral.GENERAL_PROVINCELIST:
				// Province and city reuse command 1302 with modes 2 and 3, following nation's 1.
				params.put(739, 2L);
				sendCommandWithAccount(1302, params, callback);
				break;
			case InsGeneral.GENERAL_CITYLIST:
				params.put(739, 3L);
				sendCommandWithAccount(1302, params, callback);
				break;
			// Writes two keys before sending: -30442 = 3 and 739 = 1.
			case InsGeneral.GENERAL_MESSAGE_REMIND_GET:
				params.put(-30442, 3L);
				params.put(739, 1L);
				sendCommandWithAccount(784, params, callback);
				break;
			// Command 783 is shared by many types, told apart only by key 739. The values used are
			// 1, 2, 3, 4, 256, 257, 272 and 273.
			case InsGeneral.GENERAL_MESSAGE_REMIND_SET:
				params.put(739, 2L);
				sendCommandWithAccount(783, params, callback);
				break;
			case InsGeneral.GENERAL_PASSWORD_CHANGE:
				sendCommandWithAccount(277, params, callback);
				break;
			case InsGeneral.GETPWD_GET:
				sendCommandWithAccount(275, params, callback);
				break;
			case InsGeneral.GENERAL_SET_CYCLE:
				params.put(739, 1L);
				sendCommandWithAccount(783, params, callback);
				break;
			case InsGeneral.GENERAL_SET_WAVE:
				params.put(739, 3L);
				sendCommandWithAccount(783, params, callback);
				break;
			// GENERAL_SET_ISACK and GENERAL_SET_ISANSWER both write 4 and send 783, so the two
			// types produce identical requests.
			case InsGeneral.GENERAL_SET_ISACK:
				params.put(739, 4L);
				sendCommandWithAccount(783, params, callback);
				break;
			case InsGeneral.GENERAL_SET_ISANSWER:
				params.put(739, 4L);
				sendCommandWithAccount(783, params, callback);
				break;
			case InsGeneral.GENERAL_SET_BYPHONE:
				params.put(739, 256L);
				sendCommandWithAccount(783, params, callback);
				break;
			case InsGeneral.GENERAL_SET_CONTACTS:
				params.put(739, 257L);
				sendCommandWithAccount(783, params, callback);
				break;
			case InsGeneral.GENERAL_SET_VEST:
				sendCommandWithAccount(790, params, callback);
				break;
			case InsGeneral.GENERAL_ACCOUNT_WORKING:
				sendCommandWithAccount(270, params, callback);
				break;
			case InsGeneral.GENERAL_ACCOUNT_SWITCH:
				sendCommandWithAccount(278, params, callback);
				break;
			// Uses sendCommand with params.getLong(5) as the extra argument rather than the
			// account variant, so params must hold key 5.
			case InsGeneral.GENERAL_VEST_INFO_REMIND:
				// Arguments are evaluated first, so params.getLong(5) runs before anything is
				// sent.
				sendCommand(792, params, callback, params.getLong(5));
				break;
			case InsGeneral.GENERAL_PHONE_SET:
				// Phone set and get use 5377 and 5378; phone name uses 5387 and land recommend
				// 5380, in the same block.
				sendCommandWithAccount(5377, params, callback);
				break;
			case InsGeneral.GENERAL_PHONE_GET:
				sendCommandWithAccount(5378, params, callback);
				break;
			case InsGeneral.GENERAL_PHONE_SEARCH:
				sendCommandWithAccount(305, params, callback);
				break;
			case InsGeneral.GENERAL_MODIFY_PASSWD:
				sendCommandWithAccount(281, params, callback);
				break;
			// Sent with null params and a null callback, so no reply reaches the caller's
			// callback. The callback passed in is ignored.
			case InsGeneral.GENERAL_ACK_FIRE:
				// The log line is written before the send on every call of this type.
				DebugUtil.printe("Transmiter", "UI\u8bf7\u6c42\u5524\u9192\u5fc3\u8df3\u5305~~~~");
				sendCommandWithAccount(2154, null, null);  // 唤醒心跳
				break;
			// Command 784 is shared with 65553 and 65584; key 739 becomes 8 here and 16 there.
			case InsGeneral.GENERAL_PASTE_INFO:
				params.put(739, 8L);
				sendCommandWithAccount(784, params, callback);
				break;
			case InsGeneral.GETPWD_CHECK_CODE:
				sendCommandWithAccount(284, params, callback);
				break;
			case InsGeneral.GENERAL_SYMBOL_INFO:
				params.put(739, 16L);
				sendCommandWithAccount(784, params, callback);
				break;
			case InsGeneral.GENERAL_LAND_GET_RECOMMEND:
				sendCommandWithAccount(5380, params, callback);
				break;
			case InsGeneral.ACCOUNT_PROTECT_GET:
				sendCommandWithAccount(287, params, callback);
				break;
			case InsGeneral.OPERATOR_GETVERSION:
				// OPERATOR_GETVERSION is the only case here that binds a reply struct, key 663 to
				// SessionRequest, and it does so before command 315 is sent.
				callback.addStructClass(663, SessionRequest.class);
				sendCommandWithAccount(315, params, callback);
				break;
			case InsGeneral.OPERATOR_GETURL:
				sendCommandWithAccount(317, params, callback);
				break;
			case InsGeneral.GENERAL_GPS_SET:
				// GPS set and get use commands 56 and 55, with set one above get.
				sendCommandWithAccount(56, params, callback);
				break;
			case InsGeneral.GENERAL_GPS_GET:
				sendCommandWithAccount(55, params, callback);
				break;
			case InsGeneral.Operator_Ins_Scan:
				sendCommandWithAccount(465, params, callback);
				break;
			case InsGeneral.PHONE_GET_NAME:
				sendCommandWithAccount(5387, params, callback);
				break;
			case InsGeneral.Operator_Ins_OtherLogout:
				sendCommandWithAccount(468, params, callback);
				break;
			case InsGeneral.GENERAL_SET_CALL:
				params.put(739, 272L);
				sendCommandWithAccount(783, params, callback);
				break;
			case InsGeneral.GENERAL_SET_CUPBOARD:
				params.put(739, 273L);
				sendCommandWithAccount(783, params, callback);
				break;
			// Command 821 takes key 739 = 0 or 1, depending on the type.
			case InsGeneral.GENERAL_GET_CALL:
				// Example: GENERAL_GET_CALL sends 821 with 739 = 0, and GENERAL_GET_CUPBOARD sends
				// the same command with 1; the matching setters send 783 with 272 and 273.
				params.put(739, 0L);
				sendCommandWithAccount(821, params, callback);
				break;
			case InsGeneral.GENERAL_GET_CUPBOARD:
				params.put(739, 1L);
				sendCommandWithAccount(821, params, callback);
				break;
			default:
				notifyError(callback);
				break;
		}
	}
}
