/*
 * Maps ticket and table tasks to account commands in the 1031 to 1124 range, plus 773 and 833.
 * Several tasks share a command and are told apart only by the key 739 value written into the
 * caller's map before sending, or by the struct class registered for key 651. Because those writes
 * overwrite 739, a caller cannot choose that key for these tasks. Unmatched tasks reach
 * notifyError.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.BalanceReply;
import cn.cytanix.nemo.logic.request.CoinReply;
import cn.cytanix.nemo.logic.request.DeviceStatusReply;
import cn.cytanix.nemo.logic.request.RoomSettingsRequest;
import cn.cytanix.nemo.logic.request.TaskRecord;
import cn.cytanix.nemo.logic.request.TransferReply;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTicket;

/**
 * Maps profile commands to engine commands, some with a fixed key 739 or a reply struct for key
 * 651.
 */
public class TicketLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		switch (cmd) {
		case InsTicket.TICKET_SCAN:
			// TICKET_SCAN, PRINT and ROLEPRINT take 1033, 1031 and 1032, so command order does not
			// follow case order.
			sendCommandWithAccount(1033, dataMap, callback);
			break;
		case InsTicket.TICKET_PRINT:
			callback.addStructClass(651, RoomSettingsRequest.class);
			sendCommandWithAccount(1031, dataMap, callback);
			break;
		case InsTicket.TICKET_ROLEPRINT:
			sendCommandWithAccount(1032, dataMap, callback);
			break;
		case InsTicket.TICKET_PRINTREC:
			callback.addStructClass(651, BalanceReply.class);
			sendCommandWithAccount(1045, dataMap, callback);
			break;
		case InsTicket.TICKET_CLEAR:
			sendCommandWithAccount(1047, dataMap, callback);
			break;
		// 2359302 and 2359306 both send 1053 with no difference in handling.
		case InsTicket.TICKET_SALT_COMSUME_SHOP:
			sendCommandWithAccount(1053, dataMap, callback);
			break;
		case InsTicket.TICKET_SALT_COMSUME:
			sendCommandWithAccount(1062, dataMap, callback);
			break;
		case InsTicket.TICKET_EXCHANGE_RECORD:
			callback.addStructClass(651, TransferReply.class);
			sendCommandWithAccount(1046, dataMap, callback);
			break;
		// Engine command 773 is also sent by StockLogic; here key 739 is set to 6 and TaskRecord
		// is registered.
		case InsTicket.PLAY_GET_PLAYERSYSTEMROLE:
			callback.addStructClass(651, TaskRecord.class);
			dataMap.put(739, 6L);
			sendCommandWithAccount(773, dataMap, callback);
			break;
		case InsTicket.TICKET_SHOP_SALT_TOKEN:
			sendCommandWithAccount(1053, dataMap, callback);
			break;
		case InsTicket.TICKET_SHOPROLE_SALT_TOKEN:
			sendCommandWithAccount(1054, dataMap, callback);
			break;
		case InsTicket.TICKET_PLAYER_TOKEN:
			sendCommandWithAccount(1061, dataMap, callback);
			break;
		case InsTicket.TICKET_GET_CLASS:
			// TICKET_GET_CLASS writes 739 = 1 but registers no reply class, so no class for key
			// 651 is registered on this path.
			dataMap.put(739, 1L);
			sendCommandWithAccount(1077, dataMap, callback);
			break;
		case InsTicket.TICKET_TABLE_RECORD:
			callback.addStructClass(651, CoinReply.class);
			sendCommandWithAccount(1120, dataMap, callback);
			break;
		case InsTicket.TICKET_TABLE_SETUP:
			// 1122 is sent without touching 739, so a value left in a reused map by an earlier
			// scan call goes out with it.
			sendCommandWithAccount(1122, dataMap, callback);
			// 2359312 and 2359313 send the same command 1121 and differ only in key 739 (0 or 1).
			break;
		case InsTicket.TICKET_TABLE_SCAN:
			// Example: a map still holding 739 = 1 from an earlier TICKET_GROUP_SCAN call is reset
			// to 0 here, so neither scan carries the other's selector.
			dataMap.put(739, 0L);
			sendCommandWithAccount(1121, dataMap, callback);
			break;
		case InsTicket.TICKET_GROUP_SCAN:
			dataMap.put(739, 1L);
			sendCommandWithAccount(1121, dataMap, callback);
			break;
		// Same command 1120 as 2359310, but with key 739 set to 1 and a different reply struct.
		case InsTicket.TICKET_NEARBY_PERSON:
			dataMap.put(739, 1L);
			callback.addStructClass(651, DeviceStatusReply.class);
			sendCommandWithAccount(1120, dataMap, callback);
			break;
		case InsTicket.TICKET_ACCOST:
			sendCommandWithAccount(1123, dataMap, callback);
			break;
		case InsTicket.TICKET_INS_FOOD_ACCEPT:
			sendCommandWithAccount(1124, dataMap, callback);
			break;
		case InsTicket.TICKET_PLAYER_FOOD_BAILRECYCLE:
			// 833 lies outside the 1031 to 1124 block, like 773 above; handling is otherwise the
			// same plain send.
			sendCommandWithAccount(833, dataMap, callback);
			break;
		default:
			notifyError(callback);
			break;
		}
	}

}
