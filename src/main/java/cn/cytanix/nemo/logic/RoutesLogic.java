/*
 * Turns each route, land and team task into one account command. For tasks whose replies are
 * parsed, it first tells the callback which struct class to build for key 651, 696 or 697. Two
 * tasks read key 739 from the outgoing map to pick or skip that class, so the reply shape depends
 * on what the caller put under 739. The map itself is never written here, and no state is kept
 * between calls.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.BagRequest;
import cn.cytanix.nemo.logic.request.BattleRequest;
import cn.cytanix.nemo.logic.request.FriendListRequest;
import cn.cytanix.nemo.logic.request.GuildRequest;
import cn.cytanix.nemo.logic.request.MailListRequest2;
import cn.cytanix.nemo.logic.request.PetRequest;
import cn.cytanix.nemo.logic.request.PlayerStatusRequest;
import cn.cytanix.nemo.logic.request.RankRequest;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsRoutes;

/**
 * Maps friend commands to engine commands, registering the struct class the reply under a key
 * should be parsed into.
 */
public class RoutesLogic extends BaseLogic {

	/**
	 * dataMap is both the request body and the source of key 739 for the branch choices below.
	 */
	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		// Unlike most sibling logics, the default branch here does nothing, so an unknown command
		// never reaches the callback.
		switch (cmd) {
		case InsRoutes.ROUTES_DOWN_ROAD:
			// GuildRequest and RankRequest are fixed per task, so commands 5 and 6 always have
			// their key-651 class registered before sending.
			callback.addStructClass(651, GuildRequest.class);
			sendCommandWithAccount(5, dataMap, callback);
			break;
		case InsRoutes.ROUTES_DOWN_ROUTE_LINE:
			callback.addStructClass(651, RankRequest.class);
			sendCommandWithAccount(6, dataMap, callback);
			break;
		case InsRoutes.ROUTES_DOWN_LAND_GET_LOAD:
			// Sent with nothing registered; SwipeLogic registers two classes for this same command
			// 338, so reply parsing differs by which logic sends it.
			sendCommandWithAccount(338, dataMap, callback);
			break;
		case InsRoutes.ROUTES_DOWN_EARTH_GET_LAND:
			sendCommandWithAccount(353, dataMap, callback);
			break;
		case InsRoutes.ROUTES_OPERATOR_ROADS:
			sendCommandWithAccount(3605, dataMap, callback);
			break;
		// The struct class for key 651 depends on key 739 of the request: 0 selects BattleRequest,
		// any other value PetRequest. A missing key is read as whatever getLong returns for it.
		case InsRoutes.ROUTES_GAME_ROADS_DOWNLOAD:
			if (dataMap.getLong(739) == 0) {
				callback.addStructClass(651, BattleRequest.class);
			} else {
				callback.addStructClass(651, PetRequest.class);
			}
			// Exactly one of the two classes is registered on every path, so command 32 never goes
			// out without a key-651 class, unlike ROUTES_TEAM_INFO below.
			sendCommandWithAccount(32, dataMap, callback);
			break;
		case InsRoutes.ROUTES_GAME_ROADS_SELECT:
			sendCommandWithAccount(5891, dataMap, callback);
			break;
		case InsRoutes.ROUTES_GAME_ROADS_SET_MOTO:
			sendCommandWithAccount(5892, dataMap, callback);
			break;
		case InsRoutes.ROUTES_GAME_ROADS_SET_PEDOMETER:
			sendCommandWithAccount(5893, dataMap, callback);
			break;
		case InsRoutes.ROUTES_LAND_SET_APPLY_ENTRYASK:
			// 340, 341 and 342 are sent independently; nothing here checks that ENTRYASK came
			// before ENTRYREPLY or VERIFY.
			sendCommandWithAccount(340, dataMap, callback);
			break;
		case InsRoutes.ROUTES_LAND_SET_APPLY_ENTRYREPLY:
			sendCommandWithAccount(341, dataMap, callback);
			break;
		case InsRoutes.ROUTES_DOWN_LAND_SET_VERIFY:
			sendCommandWithAccount(342, dataMap, callback);
			break;
		case InsRoutes.ROUTES_DOWN_GAME_ROADS_FORWARD:
			sendCommandWithAccount(5894, dataMap, callback);
			break;
		// Two keys are registered here, 696 and 697, so the reply can carry two differently shaped
		// lists.
		case InsRoutes.ROUTES_DOWN_LAND_GET_LINK_DATA:
			callback.addStructClass(696, PlayerStatusRequest.class);
			callback.addStructClass(697, MailListRequest2.class);
			sendCommandWithAccount(339, dataMap, callback);
			break;
		case InsRoutes.ROUTES_DOWN_LAND_GET_VISITOR:
			callback.addStructClass(651, FriendListRequest.class);
			sendCommandWithAccount(344, dataMap, callback);
			break;
		// Only when key 739 is 3 is key 651 parsed as BagRequest; otherwise no struct class is
		// registered for it.
		case InsRoutes.ROUTES_TEAM_INFO:
			if (dataMap.getLong(739) == 3) {
				callback.addStructClass(651, BagRequest.class);
			}
			// With 739 set to 2, for example, the if is skipped and 5908 still goes out with
			// nothing registered for key 651.
			sendCommandWithAccount(5908, dataMap, callback);
			break;
		case InsRoutes.ROUTES_TEAM_SET_INFO:
			sendCommandWithAccount(5909, dataMap, callback);
			break;
		case InsRoutes.ROUTES_TEAM_SHARE:
			sendCommandWithAccount(5910, dataMap, callback);
			break;
		case InsRoutes.ROUTES_TEAM_INVEST:
			// 5913 is assigned out of case order: INVEST sits before MEMBER_OPERATOR (5911) and
			// LEADER_OPERATOR (5912).
			sendCommandWithAccount(5913, dataMap, callback);
			break;
		case InsRoutes.ROUTES_TEAM_MEMBER_OPERATOR:
			sendCommandWithAccount(5911, dataMap, callback);
			break;
		case InsRoutes.ROUTES_TEAM_LEADER_OPERATOR:
			sendCommandWithAccount(5912, dataMap, callback);
			break;
		case InsRoutes.ROUTES_TEAM_SET_PIC_AND_NAME:
			sendCommandWithAccount(5914, dataMap, callback);
			break;
		case InsRoutes.ROUTES_TEAM_GET_PIC_AND_NAME:
			sendCommandWithAccount(5915, dataMap, callback);
			break;
		case InsRoutes.ROUTES_TEAM_PK:
			sendCommandWithAccount(5916, dataMap, callback);
			break;
		case InsRoutes.ROUTES_TEAM_APPLY_LIST:
			// 5917 is skipped: APPLY_LIST takes 5918 directly after TEAM_PK's 5916.
			sendCommandWithAccount(5918, dataMap, callback);
			break;
		case InsRoutes.ROUTES_TEAM_CHECK:
			sendCommandWithAccount(5919, dataMap, callback);
			break;
		default:
			break;
		}
	}

}
