package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.SessionRequest;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class GeneralLogic extends BaseLogic {

	public GeneralLogic() {
	}

	@Override
	protected void handle(int type, CytanixMap params, LogicCallback callback) {
		// Unknown types report an error through the callback. Every case other than 65550
		// dereferences params without a null check.
		switch (type) {
			case 65537:
				sendCommandWithAccount(257, params, callback);
				break;
			case 65538:
				params.put(739, 1L);
				sendCommandWithAccount(263, params, callback);
				break;
			case 65539:
				sendCommandWithAccount(258, params, callback);
				break;
			case 65540:
				sendCommandWithAccount(261, params, callback);
				break;
			case 65541:
				sendCommandWithAccount(259, params, callback);
				break;
			case 65542:
				sendCommandWithAccount(260, params, callback);
				break;
			case 65543:
				sendCommandWithAccount(267, params, callback);
				break;
			case 65545:
				sendCommandWithAccount(269, params, callback);
				break;
			// Builds a fresh map holding only key 660 = 1, so anything the caller passed is not
			// sent.
			case 65546:
				CytanixMap getParams = new CytanixMap();
				getParams.put(660, 1L);
				sendCommandWithAccount(271, getParams, callback);
				break;
			case 65547:
				sendCommandWithAccount(266, params, callback);
				break;
			case 65548:
				sendCommandWithAccount(274, params, callback);
				break;
			case 65549:
				sendCommandWithAccount(270, params, callback);
				break;
			// Only this case tolerates a null params map, by substituting an empty one before
			// writing key 739.
			case 65550:
				if (params == null) params = new CytanixMap();
				params.put(739, 1L);
				sendCommandWithAccount(1302, params, callback);
				break;
			case 65551:
				params.put(739, 2L);
				sendCommandWithAccount(1302, params, callback);
				break;
			case 65552:
				params.put(739, 3L);
				sendCommandWithAccount(1302, params, callback);
				break;
			// Writes two keys before sending: -30442 = 3 and 739 = 1.
			case 65553:
				params.put(-30442, 3L);
				params.put(739, 1L);
				sendCommandWithAccount(784, params, callback);
				break;
			// Command 783 is shared by many types, told apart only by key 739. The values used are
			// 1, 2, 3, 4, 256, 257, 272 and 273.
			case 65554:
				params.put(739, 2L);
				sendCommandWithAccount(783, params, callback);
				break;
			case 65555:
				sendCommandWithAccount(277, params, callback);
				break;
			case 65557:
				sendCommandWithAccount(275, params, callback);
				break;
			case 65567:
				params.put(739, 1L);
				sendCommandWithAccount(783, params, callback);
				break;
			case 65568:
				params.put(739, 3L);
				sendCommandWithAccount(783, params, callback);
				break;
			case 65569:
				params.put(739, 4L);
				sendCommandWithAccount(783, params, callback);
				break;
			case 65570:
				params.put(739, 4L);
				sendCommandWithAccount(783, params, callback);
				break;
			case 65571:
				params.put(739, 256L);
				sendCommandWithAccount(783, params, callback);
				break;
			case 65572:
				params.put(739, 257L);
				sendCommandWithAccount(783, params, callback);
				break;
			case 65573:
				sendCommandWithAccount(790, params, callback);
				break;
			case 65574:
				sendCommandWithAccount(270, params, callback);
				break;
			case 65575:
				sendCommandWithAccount(278, params, callback);
				break;
			// Uses sendCommand with params.getLong(5) as the extra argument rather than the
			// account variant, so params must hold key 5.
			case 65576:
				sendCommand(792, params, callback, params.getLong(5));
				break;
			case 65577:
				sendCommandWithAccount(5377, params, callback);
				break;
			case 65578:
				sendCommandWithAccount(5378, params, callback);
				break;
			case 65579:
				sendCommandWithAccount(305, params, callback);
				break;
			case 65580:
				sendCommandWithAccount(281, params, callback);
				break;
			// Sent with null params and a null callback, so no reply reaches the caller's
			// callback. The callback passed in is ignored.
			case 65581:
				DebugUtil.printe("Transmiter", "UI\u8bf7\u6c42\u5524\u9192\u5fc3\u8df3\u5305~~~~");
				sendCommandWithAccount(2154, null, null);  // 唤醒心跳
				break;
			// Command 784 is shared with 65553 and 65584; key 739 becomes 8 here and 16 there.
			case 65582:
				params.put(739, 8L);
				sendCommandWithAccount(784, params, callback);
				break;
			case 65583:
				sendCommandWithAccount(284, params, callback);
				break;
			case 65584:
				params.put(739, 16L);
				sendCommandWithAccount(784, params, callback);
				break;
			case 65585:
				sendCommandWithAccount(5380, params, callback);
				break;
			case 65586:
				sendCommandWithAccount(287, params, callback);
				break;
			case 65587:
				callback.addStructClass(663, SessionRequest.class);
				sendCommandWithAccount(315, params, callback);
				break;
			case 65588:
				sendCommandWithAccount(317, params, callback);
				break;
			case 65589:
				sendCommandWithAccount(56, params, callback);
				break;
			case 65590:
				sendCommandWithAccount(55, params, callback);
				break;
			case 65591:
				sendCommandWithAccount(465, params, callback);
				break;
			case 65592:
				sendCommandWithAccount(5387, params, callback);
				break;
			case 65593:
				sendCommandWithAccount(468, params, callback);
				break;
			case 65594:
				params.put(739, 272L);
				sendCommandWithAccount(783, params, callback);
				break;
			case 65595:
				params.put(739, 273L);
				sendCommandWithAccount(783, params, callback);
				break;
			// Command 821 takes key 739 = 0 or 1, depending on the type.
			case 65596:
				params.put(739, 0L);
				sendCommandWithAccount(821, params, callback);
				break;
			case 65597:
				params.put(739, 1L);
				sendCommandWithAccount(821, params, callback);
				break;
			default:
				notifyError(callback);
				break;
		}
	}
}
