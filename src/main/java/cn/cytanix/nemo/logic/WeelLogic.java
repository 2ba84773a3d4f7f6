/*
 * Routes weel requests to server commands, sometimes preparing the exchange first. For each code,
 * handle may register a reply struct class on the callback under a reply key and may write fixed
 * values into inMap. It then calls sendCommandWithAccount with the map and callback. Several codes
 * share a command and differ only in those prepared values or struct bindings. Unknown codes go to
 * notifyError.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.FishDetailRequest;
import cn.cytanix.nemo.logic.request.FishStateRecord;
import cn.cytanix.nemo.logic.request.InfoRequest;
import cn.cytanix.nemo.logic.request.LoginRequest;
import cn.cytanix.nemo.logic.request.MapInfoResponse;
import cn.cytanix.nemo.logic.request.RealmRequest;
import cn.cytanix.nemo.logic.request.StatusRequest;
import cn.cytanix.nemo.logic.request.TokenReply;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsWeel;

/**
 * Maps request codes to server command codes.
 */
public class WeelLogic extends BaseLogic {

	/**
	 * Some cases put fixed values into inMap or register a reply struct before sending; those
	 * values travel with the command.
	 */
	@Override
	protected void handle(final int hashCode, CytanixMap inMap,
			final LogicCallback callback) {
		switch (hashCode) {
		case InsWeel.WEEL_HARVEST:
			// Struct classes are registered before sending so they are bound when the reply is
			// decoded. Commands 4098 and 4102 both expect StatusRequest under 651.
			callback.addStructClass(651, StatusRequest.class);
			sendCommandWithAccount(4098, inMap, callback);
			break;
		case InsWeel.WEEL_LIST:
			// Key 698 carries FishDetailRequest here, while the 4104 cases bind FishStateRecord to
			// the same key.
			callback.addStructClass(698, FishDetailRequest.class);
			sendCommandWithAccount(4097, inMap, callback);
			break;
		case InsWeel.WEEL_GETFECORD:
			callback.addStructClass(651, LoginRequest.class);
			sendCommandWithAccount(4099, inMap, callback);
			break;
		case InsWeel.WEEL_GETSETTLE:
			callback.addStructClass(651, StatusRequest.class);
			sendCommandWithAccount(4102, inMap, callback);
			break;
		case InsWeel.WEEL_RECYCLE:
			sendCommandWithAccount(4103, inMap, callback);
			break;
		case InsWeel.WEEL_DICTIONARYLIST:
			// When key -30457 holds 1, the reply struct is registered under -30456; otherwise it
			// goes under 698 and key 739 is set to 1.
			if (inMap.getLong(-30457) == 1L) {
			    callback.addStructClass(-30456, FishStateRecord.class);
			} else {
			    callback.addStructClass(698, FishStateRecord.class);
			    inMap.put(739, 1L);
			}
			sendCommandWithAccount(4104, inMap, callback);
			break;
		case InsWeel.WEEL_DICTIONARYTOP:
			// Requests 1048583 and 1048584 share command 4109 and differ only in the value stored
			// under key 739.
			inMap.put(739, 1L);
			// Key 662 is written only here, not by WEEL_DICTIONARYUSED.
			inMap.put(662, 1L);
			
			sendCommandWithAccount(4109, inMap, callback);
			break;
		case InsWeel.WEEL_DICTIONARYUSED:
			// put writes into the caller's map, so these fixed values remain in inMap after handle
			// returns.
			inMap.put(739, 2L);
			sendCommandWithAccount(4109, inMap, callback);
			break;
		case InsWeel.WEEL_LOAD_SHOW:
			// This uses the same command and binding as the else branch of WEEL_DICTIONARYLIST,
			// but key 739 is left as the caller set it.
			callback.addStructClass(698, FishStateRecord.class);
			sendCommandWithAccount(4104, inMap, callback);
			break;
		case InsWeel.WEEL_LOAD_GETPROP:
			// Reuses command 4099, like request 1048579, but with fixed values under keys 672 and
			// 739.
			inMap.put(672, 0L);
			inMap.put(739, 3L);
			callback.addStructClass(651, LoginRequest.class);
			sendCommandWithAccount(4099, inMap, callback);
			break;
		case InsWeel.WEEL_UPLOAD_GETSEAL:
			sendCommandWithAccount(4112, inMap, callback);
			break;
		case InsWeel.WEEL_LOAD_GETSALT:
			callback.addStructClass(651, RealmRequest.class);
			sendCommandWithAccount(4111, inMap, callback);
			break;
		case InsWeel.WEEL_LOAD_PROP:
		    // Shares command 4102 with WEEL_GETSETTLE, but adds 739 = 1 and registers no
		    // StatusRequest.
		    inMap.put(739, 1L);
            sendCommandWithAccount(4102, inMap, callback);
            break;
		case InsWeel.WEEL_LOAD_SEAL_LIST:
		    callback.addStructClass(651, MapInfoResponse.class);
		    sendCommandWithAccount(4123, inMap, callback);
		    break;
		case InsWeel.WEEL_GET_SHOPACCOUNT:
		    // Both shop account requests force -30432 to 3 and bind InfoRequest under 651; only
		    // the command, 4120 or 4119, differs.
		    inMap.put(-30432, 3L);
		    callback.addStructClass(651, InfoRequest.class);
		    sendCommandWithAccount(4120, inMap, callback);
		    break;
		case InsWeel.WEEL_GET_SHOPSELFACCOUNT:
		    inMap.put(-30432, 3L);
		    callback.addStructClass(651, InfoRequest.class);
		    sendCommandWithAccount(4119, inMap, callback);
		    break;
		case InsWeel.WEEL_GET_SEAL_STATUS:
		    // Commands 806 and 1055 lie outside this router's 41xx range and are sent with no
		    // struct registration.
		    sendCommandWithAccount(806, inMap, callback);
		    break;
		case InsWeel.WEEL_GET_DICTIONARY_FISHNUM:
		    callback.addStructClass(651, TokenReply.class);
		    sendCommandWithAccount(4122, inMap, callback);
		    break;
		case InsWeel.WEEL_GET_ENTITY_SALTAMOUNT:
		    sendCommandWithAccount(1055, inMap, callback);
		    break;
		case InsWeel.WEEL_GET_RoamFecord:
		    // Same LoginRequest binding under 651 as the 4099 cases, but sent to 4121.
		    callback.addStructClass(651, LoginRequest.class);
		    sendCommandWithAccount(4121, inMap, callback);
		    break;
		case InsWeel.WEEL_FISH_INS_SALTEX:
		    sendCommandWithAccount(4118, inMap, callback);
		    break;
		case InsWeel.WEEL_FISH_SALTRECEIVE:
		    sendCommandWithAccount(4124, inMap, callback);
		    break;
		case InsWeel.WEEL_FISH_ACCOST:
		    // This writes 2 to key -30457 itself, then registers the struct under -30456, as
		    // request 1048582 does when that key holds 1.
		    inMap.put(-30457, 2L);
		    callback.addStructClass(-30456, FishStateRecord.class);
		    sendCommandWithAccount(4104, inMap, callback);
		    break;
		default:
			// no router found
			notifyError(callback);
			break;
		}

	}

}
