package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.OrderRequest;
import cn.cytanix.nemo.logic.request.SkillReply;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.transmit.CytanixMap;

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
			case 2293761:
			case 2293764:
				sendCommandWithAccount(4110, params, callback);
				break;
			case 2293762:
				callback.addStructClass(651, SkillReply.class);
				sendCommandWithAccount(4110, params, callback);
				break;
			case 2293763:
				callback.addStructClass(651, OrderRequest.class);
				sendCommandWithAccount(4110, params, callback);
				break;
			default:
				notifyError(callback);
				break;
		}

	}
}
