package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.ChestRequest;
import cn.cytanix.nemo.logic.request.DeviceReply;
import cn.cytanix.nemo.logic.request.ListReply;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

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
		switch (hashCode) {
            case 1376257:
                sendCommandWithAccount(5633, inMap, callback);
                break;
            case 1376258:
                sendCommandWithAccount(5634, inMap, callback);
                break;
            case 1376259:
                sendCommandWithAccount(5635, inMap, callback);
                break;
            case 1376260:
                // The struct class must be registered before sendCommandWithAccount is called, or
                // the reply would not be parsed into ChestRequest.
                callback.addStructClass(651, ChestRequest.class);
                sendCommandWithAccount(5636, inMap, callback);
                break;
            case 1376261:
                sendCommandWithAccount(5642, inMap, callback);
                break;
            case 1376262:
                sendCommandWithAccount(5637, inMap, callback);
                break;
            case 1376263:
                sendCommandWithAccount(5638, inMap, callback);
                break;
            case 1376264:
                sendCommandWithAccount(5639, inMap, callback);
                break;
            case 1376265:
                sendCommandWithAccount(5640, inMap, callback);
                break;
            case 1376266:
                sendCommandWithAccount(5641, inMap, callback);
                break;
            case 1376267:
                callback.addStructClass(651, DeviceReply.class);
                sendCommandWithAccount(5643, inMap, callback);
                break;
            case 1376268:
                sendCommandWithAccount(5644, inMap, callback);
                break;
            case 1376269:
                sendCommandWithAccount(5647, inMap, callback);
                break;
            case 1376270:
                callback.addStructClass(651, ListReply.class);
                sendCommandWithAccount(5646, inMap, callback);
                break;
            case 1376271:
                sendCommandWithAccount(5648, inMap, callback);
                break;
            case 1376272:
                // This request code maps to command 48, which lies outside the 56xx range used by
                // the other cases here.
                sendCommandWithAccount(48, inMap, callback);
                break;
            case 1376273:
                sendCommandWithAccount(5650, inMap, callback);
                break;
            case 1376274:
                sendCommandWithAccount(5649, inMap, callback);
                break;
            case 1376275:
                sendCommandWithAccount(5651, inMap, callback);
                break;
            case 1376276:
                // This request code maps to command 49, which also lies outside the 56xx range.
                sendCommandWithAccount(49, inMap, callback);
                break;
            case 1376277:
                sendCommandWithAccount(5652, inMap, callback);
                break;
            case 1376278:
                sendCommandWithAccount(5653, inMap, callback);
                break;
            case 1376279:
                sendCommandWithAccount(5654, inMap, callback);
                break;
            default:
                // no router found
                notifyError(callback);
                break;
		}

	}

}
