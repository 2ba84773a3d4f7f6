/*
 * Dispatches tower tasks, selected by the hashCode parameter, to account commands mostly in the
 * 5633 to 5654 block, with 48 and 49 as exceptions. Three tasks register a key-651 reply class
 * (ChestRequest, DeviceReply, ListReply) before sending; all others forward inMap unchanged.
 * Unmatched codes go to notifyError, so every call either sends one command or reports an error.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.ChestRequest;
import cn.cytanix.nemo.logic.request.DeviceReply;
import cn.cytanix.nemo.logic.request.ListReply;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsTower;

/**
 * Maps request codes to server command codes.
 */
public class TowerLogic extends BaseLogic {

	/**
	 * Request codes that register a reply struct class do so before sending, so the callback can
	 * parse the reply.
	 */
	@Override
	protected void handle(int hashCode, CytanixMap inMap, LogicCallback callback) {
		// Every case ends in break, so each code sends exactly one command and registers at most
		// one class.
		switch (hashCode) {
            case InsTower.INS_TOWER_JOIN:
                sendCommandWithAccount(5633, inMap, callback);
                break;
            case InsTower.INS_TOWER_GET:
                sendCommandWithAccount(5634, inMap, callback);
                break;
            case InsTower.INS_TOWER_SET:
                sendCommandWithAccount(5635, inMap, callback);
                break;
            case InsTower.INS_TOWER_INFO:
                // The struct class must be registered before sendCommandWithAccount is called, or
                // the reply would not be parsed into ChestRequest.
                callback.addStructClass(651, ChestRequest.class);
                sendCommandWithAccount(5636, inMap, callback);
                break;
            case InsTower.INS_TOWER_USEITEM:
                // USEITEM is given 5642 although it comes before UNIT (5637); the 5637 to 5641 run
                // then continues in case order.
                sendCommandWithAccount(5642, inMap, callback);
                break;
            case InsTower.INS_TOWER_UNIT:
                sendCommandWithAccount(5637, inMap, callback);
                break;
            case InsTower.INS_TOWER_BUILDER:
                sendCommandWithAccount(5638, inMap, callback);
                break;
            case InsTower.INS_TOWER_ITEM:
                sendCommandWithAccount(5639, inMap, callback);
                break;
            case InsTower.INS_TOWER_ENTITY:
                sendCommandWithAccount(5640, inMap, callback);
                break;
            case InsTower.INS_TOWER_SWAP:
                sendCommandWithAccount(5641, inMap, callback);
                break;
            case InsTower.INS_TOWER_GETSELF:
                // DeviceReply is registered on every GETSELF call before 5643 is sent, so how the
                // reply is parsed does not depend on the map contents.
                callback.addStructClass(651, DeviceReply.class);
                sendCommandWithAccount(5643, inMap, callback);
                break;
            case InsTower.INS_TOWER_GETRANK:
                sendCommandWithAccount(5644, inMap, callback);
                break;
            case InsTower.INS_TOWER_GETLOCALMSGCODE:
                // GETLOCALMSGCODE takes 5647 while GETLOCALDATA below takes 5646, so these two are
                // reversed relative to case order.
                sendCommandWithAccount(5647, inMap, callback);
                break;
            case InsTower.INS_TOWER_GETLOCALDATA:
                callback.addStructClass(651, ListReply.class);
                // ListReply is the third fixed key-651 class; no tower case reads inMap to choose
                // a class.
                sendCommandWithAccount(5646, inMap, callback);
                break;
            case InsTower.INS_TOWER_GETFLAG:
                sendCommandWithAccount(5648, inMap, callback);
                break;
            case InsTower.INS_TOWER_RANK_GETDATA:
                // This request code maps to command 48, which lies outside the 56xx range used by
                // the other cases here.
                sendCommandWithAccount(48, inMap, callback);
                break;
            case InsTower.INS_TOWER_TEST:
                sendCommandWithAccount(5650, inMap, callback);
                break;
            case InsTower.INS_TOWER_TIMEOUT:
                // TIMEOUT sends 5649 after TEST's 5650, another swap relative to case order.
                sendCommandWithAccount(5649, inMap, callback);
                break;
            case InsTower.INS_TOWER_SETROPE:
                sendCommandWithAccount(5651, inMap, callback);
                break;
            case InsTower.INS_TOWER_SETTEST:
                // This request code maps to command 49, which also lies outside the 56xx range.
                sendCommandWithAccount(49, inMap, callback);
                break;
            case InsTower.INS_TOWER_SETLEVEL:
                // SETLEVEL resumes at 5652; across all cases every command from 5633 to 5654 is
                // sent except 5645.
                sendCommandWithAccount(5652, inMap, callback);
                break;
            case InsTower.INS_TOWER_TIGER_RANK:
                sendCommandWithAccount(5653, inMap, callback);
                break;
            case InsTower.INS_TOWER_DRAGON_RANK:
                sendCommandWithAccount(5654, inMap, callback);
                break;
            default:
                // no router found
                notifyError(callback);
                break;
		}

	}

}
