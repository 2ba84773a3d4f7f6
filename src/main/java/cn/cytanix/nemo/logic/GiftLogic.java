package cn.cytanix.nemo.logic;

import cn.cytanix.nemo.logic.request.ShopRequest;
import cn.cytanix.nemo.logic.request.BreedRequest;
import cn.cytanix.nemo.logic.request.ExchangeRequest;
import cn.cytanix.nemo.logic.request.ShopListRequest;
import cn.cytanix.nemo.logic.request.PetInfoRequest;
import cn.cytanix.nemo.logic.request.ProductDetailReply;
import cn.cytanix.nemo.logic.request.ItemDetailReply;
import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.logic.transmit.BaseLogic;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Nearly every type sends command 4614, with the sub-mode in key 704. Modes 9 and 14 are split
 * further by key 739.
 */
public class GiftLogic extends BaseLogic {
	private final String tag;

	public GiftLogic() {
		tag = "LogicGift";
	}

	/**
	 * Maps a gift type to a mode; any type not listed gives 0. Only 1245189, 1245190 and 1245191
	 * are routed through this method by handle, giving 4, 5 and 6. The other cases only log.
	 */
	private int resolveTagMode(int type) {
		int mode = 3;
		switch (type) {
			case 1245188:
				mode = 3;
				DebugUtil.printd(tag, "getTagParam, GIFT_LOAD_MINE_FEEDING_RECORDS, mode = 3");
				break;
			case 1245189:
				mode = 4;
				DebugUtil.printd(tag, "getTagParam, GIFT_LOAD_MINE_HARVEST, mode = 4");
				break;
			case 1245190:
				mode = 5;
				DebugUtil.printd(tag, "getTagParam, GIFT_LOAD_FRIENDS_FEEDING_RECORDS, mode = 5");
				break;
			case 1245191:
				mode = 6;
				DebugUtil.printd(tag, "getTagParam, GIFT_LOAD_MINE, mode = 6");
				break;
			case 1245192:
				mode = 3;
				DebugUtil.printd(tag, "getTagParam, GIFT_LOAD_WISH_TABLE, mode = 3");
				break;
			default:
				mode = 0;
				break;
		}
		return mode;
	}

	@Override
	protected void handle(int type, CytanixMap params, LogicCallback callback) {
		// Unknown types report an error through the callback. Writes to params change the caller's
		// map in place.
		switch (type) {
			case 1245185:
				params.put(704, 0L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245186:
				params.put(704, 1L);
				callback.addStructClass(651, ExchangeRequest.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245187:
				params.put(704, 2L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245188:
				params.put(704, 3L);
				callback.addStructClass(651, ShopRequest.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			// These three types share one path and differ only in the mode that resolveTagMode
			// returns for key 704.
			case 1245189:
			case 1245190:
			case 1245191:
				params.put(704, resolveTagMode(type));
				callback.addStructClass(651, ProductDetailReply.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245192:
				params.put(704, 7L);
				callback.addStructClass(651, ShopListRequest.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245193:
				params.put(704, 8L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245194:
				params.put(704, 9L);
				params.put(739, 1L);
				sendCommandWithAccount(4614, params, callback);
				break;
			// Mode 9 with key 739 from 1 to 5 covers types 1245194 through 1245198, one value per
			// type.
			case 1245195:
				params.put(704, 9L);
				params.put(739, 2L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245196:
				params.put(704, 9L);
				params.put(739, 3L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245197:
				params.put(704, 9L);
				params.put(739, 4L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245198:
				params.put(704, 9L);
				params.put(739, 5L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245199:
				params.put(704, 13L);
				callback.addStructClass(651, BreedRequest.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245200:
				params.put(704, 11L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245201:
				params.put(704, 10L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245202:
				params.put(704, 12L);
				sendCommandWithAccount(4614, params, callback);
				break;
			// Mode 14 with key 739 from 1 to 5 covers types 1245203 through 1245207. Only the 739
			// = 4 case binds a reply struct.
			case 1245203:
				params.put(704, 14L);
				params.put(739, 1L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245204:
				params.put(704, 14L);
				params.put(739, 2L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245205:
				params.put(704, 14L);
				params.put(739, 3L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245206:
				params.put(704, 14L);
				params.put(739, 4L);
				callback.addStructClass(651, ItemDetailReply.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245207:
				params.put(704, 14L);
				params.put(739, 5L);
				sendCommandWithAccount(4614, params, callback);
				break;
			// 1245208 and 1245209 send the identical request, mode 15.
			case 1245208:
				params.put(704, 15L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245209:
				params.put(704, 15L);
				sendCommandWithAccount(4614, params, callback);
				break;
			// Leaves command 4614 and sends 1296 without setting key 704.
			case 1245210:
				sendCommandWithAccount(1296, params, callback);
				break;
			case 1245211:
				params.put(704, 16L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245212:
				params.put(704, 17L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245213:
				params.put(704, 18L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245214:
				params.put(704, 19L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245215:
				params.put(704, 20L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245216:
				params.put(704, 21L);
				sendCommandWithAccount(4614, params, callback);
				break;
			// Sends mode 2, the same request as 1245187.
			case 1245217:
				params.put(704, 2L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case 1245219:
				sendCommandWithAccount(2314, params, callback);
				break;
			case 1245220:
				callback.addStructClass(651, PetInfoRequest.class);
				sendCommandWithAccount(1316, params, callback);
				break;
			default:
				notifyError(callback);
				break;
		}
	}
}
