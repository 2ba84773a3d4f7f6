/*
 * Routes wallet requests to server commands. handle receives a request code, the caller's
 * parameter map and a callback. It picks one command number in a switch and passes all three to
 * the inherited sendCommandWithAccount. The map goes on unchanged and no reply struct is
 * registered. Codes with no case end in notifyError, so the callback still hears back.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWallet;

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
		// There is one case per InsWallet constant, and the cases differ only in the command
		// number, so adding a request means one more case with its own break.
		switch (hashCode) {
		case InsWallet.WALLET_PAYMENT_ENTRY:
			sendCommandWithAccount(4132, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_FRIENDINFO:
			sendCommandWithAccount(4133, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_SETPASSWD:
			sendCommandWithAccount(4134, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_FORGOTPASSWD:
			sendCommandWithAccount(4135, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_VERIFYSMS:
			sendCommandWithAccount(4136, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_SIGNBANKACC:
			sendCommandWithAccount(4137, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_UNSIGNBANKACC:
			sendCommandWithAccount(4138, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_ACCOUNTRECHARGE:
			sendCommandWithAccount(4139, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_ACCOUNTTOBANK:
			sendCommandWithAccount(4140, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_ACCOUNTTRANSFER:
			sendCommandWithAccount(4141, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_ACCOUNTCONSUMER:
			sendCommandWithAccount(4142, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_REALNAME:
			sendCommandWithAccount(4143, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_QUERYBANK:
			sendCommandWithAccount(4144, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_QUERYBRANCH:
			sendCommandWithAccount(4145, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_QUERYAREA:
			sendCommandWithAccount(4146, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_QUERYSIGNBANKACCT:
			sendCommandWithAccount(4147, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_UPLOAD:
			sendCommandWithAccount(4148, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_QUERYTRADELIST:
			sendCommandWithAccount(4149, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_QUERYTRADEDETAIL:
			sendCommandWithAccount(4150, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_CASH_SETORDER:
			sendCommandWithAccount(4151, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_VALIDATEPASSWD:
			sendCommandWithAccount(4152, inMap, callback);
			break;
		case InsWallet.WALLET_PAYMENT_GESTUREPASSWD:
			// This is the last mapped code; a code listed in InsWallet without a case here falls
			// to default.
			sendCommandWithAccount(4153, inMap, callback);
			break;
		// Unlike WorkLogic, which has no default, an unmatched code here is reported to the
		// callback instead of being dropped silently.
		default:
			// no router found
			notifyError(callback);
			break;
		}

	}

}
