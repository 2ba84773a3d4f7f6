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

/**
 * Maps friend commands to engine commands, registering the struct class the reply under a key
 * should be parsed into.
 */
public class RoutesLogic extends BaseLogic {

	@Override
	protected void handle(int cmd, CytanixMap dataMap, LogicCallback callback) {
		// Unlike most sibling logics, the default branch here does nothing, so an unknown command
		// never reaches the callback.
		switch (cmd) {
		case 1310721:
			callback.addStructClass(651, GuildRequest.class);
			sendCommandWithAccount(5, dataMap, callback);
			break;
		case 1310722:
			callback.addStructClass(651, RankRequest.class);
			sendCommandWithAccount(6, dataMap, callback);
			break;
		case 1310723:
			sendCommandWithAccount(338, dataMap, callback);
			break;
		case 1310724:
			sendCommandWithAccount(353, dataMap, callback);
			break;
		case 1310725:
			sendCommandWithAccount(3605, dataMap, callback);
			break;
		// The struct class for key 651 depends on key 739 of the request: 0 selects BattleRequest,
		// any other value PetRequest. A missing key is read as whatever getLong returns for it.
		case 1310726:
			if (dataMap.getLong(739) == 0) {
				callback.addStructClass(651, BattleRequest.class);
			} else {
				callback.addStructClass(651, PetRequest.class);
			}
			sendCommandWithAccount(32, dataMap, callback);
			break;
		case 1310727:
			sendCommandWithAccount(5891, dataMap, callback);
			break;
		case 1310728:
			sendCommandWithAccount(5892, dataMap, callback);
			break;
		case 1310729:
			sendCommandWithAccount(5893, dataMap, callback);
			break;
		case 1310730:
			sendCommandWithAccount(340, dataMap, callback);
			break;
		case 1310731:
			sendCommandWithAccount(341, dataMap, callback);
			break;
		case 1310732:
			sendCommandWithAccount(342, dataMap, callback);
			break;
		case 1310733:
			sendCommandWithAccount(5894, dataMap, callback);
			break;
		// Two keys are registered here, 696 and 697, so the reply can carry two differently shaped
		// lists.
		case 1310734:
			callback.addStructClass(696, PlayerStatusRequest.class);
			callback.addStructClass(697, MailListRequest2.class);
			sendCommandWithAccount(339, dataMap, callback);
			break;
		case 1310735:
			callback.addStructClass(651, FriendListRequest.class);
			sendCommandWithAccount(344, dataMap, callback);
			break;
		// Only when key 739 is 3 is key 651 parsed as BagRequest; otherwise no struct class is
		// registered for it.
		case 1310736:
			if (dataMap.getLong(739) == 3) {
				callback.addStructClass(651, BagRequest.class);
			}
			sendCommandWithAccount(5908, dataMap, callback);
			break;
		case 1310737:
			sendCommandWithAccount(5909, dataMap, callback);
			break;
		case 1310738:
			sendCommandWithAccount(5910, dataMap, callback);
			break;
		case 1310739:
			sendCommandWithAccount(5913, dataMap, callback);
			break;
		case 1310740:
			sendCommandWithAccount(5911, dataMap, callback);
			break;
		case 1310741:
			sendCommandWithAccount(5912, dataMap, callback);
			break;
		case 1310742:
			sendCommandWithAccount(5914, dataMap, callback);
			break;
		case 1310743:
			sendCommandWithAccount(5915, dataMap, callback);
			break;
		case 1310744:
			sendCommandWithAccount(5916, dataMap, callback);
			break;
		case 1310745:
			sendCommandWithAccount(5918, dataMap, callback);
			break;
		case 1310746:
			sendCommandWithAccount(5919, dataMap, callback);
			break;
		default:
			break;
		}
	}

}
