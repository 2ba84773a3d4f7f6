/*
 * Dispatches five stock tasks to account commands 1059, 773, 1063, 1064 and 813, and reports any
 * other task through notifyError. Only STOCK_GET_SETUP prepares the request, registering
 * SetupReply for key 651 and writing key 739 before sending.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.SetupReply;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsStock;

public class StockLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		switch (cmd) {
		// Key 739 is forced to 0 here, overwriting any value the caller put in the map.
		case InsStock.STOCK_GET_SETUP:
			callback.addStructClass(651, SetupReply.class);
			dataMap.put(739, 0L);
			sendCommandWithAccount(1059, dataMap, callback);
			break;
		case InsStock.STOCK_PLAYERSYSTEMROLE:
			// 773 goes out here with the caller's 739 as given; TicketLogic sends the same command
			// with 739 forced to 6.
			sendCommandWithAccount(773, dataMap, callback);
			break;
		case InsStock.STOCK_SIGNIN:
			sendCommandWithAccount(1063, dataMap, callback);
			break;
		case InsStock.STOCK_BONUS:
			sendCommandWithAccount(1064, dataMap, callback);
			break;
		case InsStock.STOCK_ANNUAL_GAS:
			sendCommandWithAccount(813, dataMap, callback);
			break;
		default:
			notifyError(callback);
			break;
		}
	}

}
