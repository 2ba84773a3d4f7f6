/*
 * Turns each swipe task into a single account command. Two tasks prepare the call first: one
 * registers reply classes for keys 696 and 1793, the other writes key 739 into the caller's map.
 * All remaining tasks forward the map unchanged. The class holds no fields, so calls do not affect
 * one another.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.GuildInfoRequest;
import cn.cytanix.nemo.logic.request.SignatureDetailResponse;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsSwipe;

/**
 * Maps session commands to engine commands and reports unknown commands as errors.
 */
public class SwipeLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		switch (cmd) {
		// Same engine command 338 as RoutesLogic 1310723, but this case registers structs for keys
		// 696 and 1793 first.
		case InsSwipe.SWIPE_GET_LAND_TOPIC:
			callback.addStructClass(696, SignatureDetailResponse.class);
			callback.addStructClass(1793, GuildInfoRequest.class);
			sendCommandWithAccount(338, dataMap, callback);
			break;
		// Key 739 is forced to 1 regardless of the caller's map.
		case InsSwipe.SWIPE_SET_LAND_TOPIC:
			// The write goes into the caller's map object, so after handle returns that map holds
			// 739 = 1 even if it held another value before.
			dataMap.put(739, 1L);
			sendCommandWithAccount(349, dataMap, callback);
			break;
		case InsSwipe.SWIPE_START:
			// Command numbers are not contiguous: 807, 808, 810, 811 and 814 are spread among the
			// cases, with 2148, 2317, 448 and 449 between them.
			sendCommandWithAccount(807, dataMap, callback);
			break;
		case InsSwipe.SWIPE_GET_WATER:
			sendCommandWithAccount(808, dataMap, callback);
			break;
		case InsSwipe.SWIPE_MSG_ACK_PULL:
			sendCommandWithAccount(2148, dataMap, callback);
			break;
		case InsSwipe.SWIPE_WAVE_TRIP_WATER:
			sendCommandWithAccount(2317, dataMap, callback);
			break;
		case InsSwipe.SWIPE_WAVE_TRIP_FISH:
			sendCommandWithAccount(810, dataMap, callback);
			break;
		case InsSwipe.SWIPE_FISH_TRIP_ACCEPT:
			sendCommandWithAccount(811, dataMap, callback);
			break;
		case InsSwipe.SWIPE_LAND_POKER_GET:
			sendCommandWithAccount(448, dataMap, callback);
			break;
		case InsSwipe.SWIPE_LAND_POKER_SET:
			sendCommandWithAccount(449, dataMap, callback);
			break;
		case InsSwipe.SWIPE_WAVE_TRIP_SET:
			sendCommandWithAccount(814, dataMap, callback);
			break;
		default:
			notifyError(callback);
			break;
		}
	}

}
