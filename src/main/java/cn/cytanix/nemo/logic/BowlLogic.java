/*
 * Routes bowl request types to server command 4110, and for the two show types binds a reply
 * struct class on the callback first.
 */
package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.OrderRequest;
import cn.cytanix.nemo.logic.request.SkillReply;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsBowl;

/**
 * Every handled type sends command 4110. Types differ only in which struct class is bound to key
 * 651 for the reply.
 */
public class BowlLogic extends BaseLogic {


	public BowlLogic() {

	}

	@Override
	protected void handle(int type, CytanixMap params, LogicCallback callback) {
		// Unknown types report an error through the callback instead of being dropped.
		switch (type) {
			// 2293761 and 2293764 send the same command with no struct binding.
			case InsBowl.INS_FISH_HOUSE:
			// INS_FISH_HOUSE has no statements, so it falls through and shares this send.
			case InsBowl.INS_TAKE_BOWL:
				sendCommandWithAccount(4110, params, callback);
				break;
			case InsBowl.INS_SHOW_BOWL:
				// Both show types bind key 651, each to a different class, so the same key is read
				// as SkillReply or OrderRequest depending on the request.
				callback.addStructClass(651, SkillReply.class);
				sendCommandWithAccount(4110, params, callback);
				break;
			case InsBowl.INS_SHOW_BOWL_FISH:
				callback.addStructClass(651, OrderRequest.class);
				sendCommandWithAccount(4110, params, callback);
				break;
			default:
				notifyError(callback);
				break;
		}

	}
}
