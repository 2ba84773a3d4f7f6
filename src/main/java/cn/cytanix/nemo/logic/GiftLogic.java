/*
 * Turns a gift task type into one request. handle writes the selector values into params and, for
 * some types, registers a reply class under key 651 on the callback. It then makes exactly one
 * sendCommandWithAccount call, inherited from BaseLogic. Besides 4614, three types go to other
 * commands: GIFT_LOAD_WAREINFO to 1296, GIFT_LOAD_PRODUCT_PHOTO to 2314 and
 * GIFT_LOAD_PRODUCT_PRICE to 1316. The only internal helper is resolveTagMode, used for three load
 * types. The class keeps no per-request state, so calls do not depend on each other's order.
 */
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
import cn.cytanix.nemo.util.transmit.ins.InsGift;

/**
 * Nearly every type sends command 4614, with the sub-mode in key 704. Modes 9 and 14 are split
 * further by key 739.
 */
public class GiftLogic extends BaseLogic {
	/**
	 * Log tag passed to every DebugUtil.printd call in resolveTagMode. It is set once in the
	 * constructor and never changed.
	 */
	private final String tag;

	/**
	 * The constructor only fixes the log tag. No other field exists, so one instance can serve any
	 * number of handle calls.
	 */
	public GiftLogic() {
		tag = "LogicGift";
	}

	/**
	 * Maps a gift type to a mode; any type not listed gives 0. Only 1245189, 1245190 and 1245191
	 * are routed through this method by handle, giving 4, 5 and 6. The other cases only log.
	 */
	private int resolveTagMode(int type) {
		// Every switch branch, including default, assigns mode again, so this starting 3 never
		// reaches the return.
		int mode = 3;
		switch (type) {
			case InsGift.GIFT_LOAD_MINE_FEEDING_RECORDS:
				mode = 3;
				DebugUtil.printd(tag, "getTagParam, GIFT_LOAD_MINE_FEEDING_RECORDS, mode = 3");
				break;
			case InsGift.GIFT_LOAD_MINE_HARVEST:
				mode = 4;
				DebugUtil.printd(tag, "getTagParam, GIFT_LOAD_MINE_HARVEST, mode = 4");
				break;
			case InsGift.GIFT_LOAD_FRIENDS_FEEDING_RECORDS:
				mode = 5;
				DebugUtil.printd(tag, "getTagParam, GIFT_LOAD_FRIENDS_FEEDING_RECORDS, mode = 5");
				break;
			case InsGift.GIFT_LOAD_MINE:
				mode = 6;
				DebugUtil.printd(tag, "getTagParam, GIFT_LOAD_MINE, mode = 6");
				break;
			case InsGift.GIFT_LOAD_WISH_TABLE:
				mode = 3;
				DebugUtil.printd(tag, "getTagParam, GIFT_LOAD_WISH_TABLE, mode = 3");
				break;
			// Reached by any type without a case, for example GIFT_ORDER. handle never calls this
			// method for such types, so the 0 is not sent by the code shown.
			default:
				mode = 0;
				break;
		}
		return mode;
	}

	/**
	 * Each case writes its keys, then optionally registers a reply class, then sends once. The
	 * default branch sends nothing and only notifies.
	 */
	@Override
	protected void handle(int type, CytanixMap params, LogicCallback callback) {
		// Unknown types report an error through the callback. Writes to params change the caller's
		// map in place.
		switch (type) {
			case InsGift.GIFT_ORDER:
				// Mode values written with a literal are Long values (0L here), from 0 up to 21
				// across the cases.
				params.put(704, 0L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_FEED_MINE:
				params.put(704, 1L);
				// Only mode 1 binds ExchangeRequest to reply key 651. Modes 0 and 2 send without a
				// reply class.
				callback.addStructClass(651, ExchangeRequest.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_FEED_FRIENDS:
				params.put(704, 2L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_LOAD_MINE_FEEDING_RECORDS:
				params.put(704, 3L);
				// ShopRequest parses the 651 reply for mode 3 only.
				callback.addStructClass(651, ShopRequest.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			// These three types share one path and differ only in the mode that resolveTagMode
			// returns for key 704.
			case InsGift.GIFT_LOAD_MINE_HARVEST:
			case InsGift.GIFT_LOAD_FRIENDS_FEEDING_RECORDS:
			case InsGift.GIFT_LOAD_MINE:
				// Trace: GIFT_LOAD_FRIENDS_FEEDING_RECORDS makes resolveTagMode return 5, so key
				// 704 becomes 5. All three share ProductDetailReply for key 651.
				params.put(704, resolveTagMode(type));
				callback.addStructClass(651, ProductDetailReply.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_LOAD_WISH_TABLE:
				// The mode is written directly as 7 here and is not taken from resolveTagMode.
				// ShopListRequest parses the reply.
				params.put(704, 7L);
				callback.addStructClass(651, ShopListRequest.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_REMOVE:
				params.put(704, 8L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_WISH_MAKE:
				params.put(704, 9L);
				// Both 704 and 739 are overwritten, so caller values in either key are replaced.
				params.put(739, 1L);
				sendCommandWithAccount(4614, params, callback);
				break;
			// Mode 9 with key 739 from 1 to 5 covers types 1245194 through 1245198, one value per
			// type.
			case InsGift.GIFT_WISH_FULFILLMENT:
				params.put(704, 9L);
				params.put(739, 2L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_WISH_CANCEL:
				params.put(704, 9L);
				params.put(739, 3L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_WISH_BINDING:
				params.put(704, 9L);
				params.put(739, 4L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_WISH_REFUEL:
				params.put(704, 9L);
				params.put(739, 5L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_LOAD_COLLECTION:
				// The collection types use modes 10 to 13 out of declaration order: load 13,
				// collect 11, walk to group 10, delete 12. Only load binds BreedRequest.
				params.put(704, 13L);
				callback.addStructClass(651, BreedRequest.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_COLLECT:
				params.put(704, 11L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_WALK_TO_GROUP:
				params.put(704, 10L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_COLLECT_DELETE:
				params.put(704, 12L);
				sendCommandWithAccount(4614, params, callback);
				break;
			// Mode 14 with key 739 from 1 to 5 covers types 1245203 through 1245207. Only the 739
			// = 4 case binds a reply struct.
			case InsGift.GIFT_UPLOAD_NEW_ADDRESS:
				params.put(704, 14L);
				params.put(739, 1L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_UPLOAD_DELETE_ADDRESS:
				params.put(704, 14L);
				params.put(739, 2L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_UPLOAD_DEFAULT_ADDRESS:
				params.put(704, 14L);
				params.put(739, 3L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_LOAD_LIST_ADDRESS:
				params.put(704, 14L);
				params.put(739, 4L);
				// ItemDetailReply is bound to key 651 for the address-list variant only.
				callback.addStructClass(651, ItemDetailReply.class);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_LOAD_DETAIL_ADDRESS:
				params.put(704, 14L);
				params.put(739, 5L);
				sendCommandWithAccount(4614, params, callback);
				break;
			// 1245208 and 1245209 send the identical request, mode 15.
			case InsGift.GIFT_UPLOAD_LIST_STICK:
				params.put(704, 15L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_UPLOAD_LIST_CANCELSTICK:
				params.put(704, 15L);
				sendCommandWithAccount(4614, params, callback);
				break;
			// Leaves command 4614 and sends 1296 without setting key 704.
			case InsGift.GIFT_LOAD_WAREINFO:
				// Sends params exactly as the caller built them, with no key written by this
				// class.
				sendCommandWithAccount(1296, params, callback);
				break;
			case InsGift.GIFT_UPLOAD_ORDER_SUBMIT:
				// Order submit, confirm, delete and list, then gift give-up and update, take
				// consecutive modes 16 to 21. None of them binds a reply class.
				params.put(704, 16L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_UPLOAD_ORDER_CONFIRM:
				params.put(704, 17L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_UPLOAD_ORDER_DELETE:
				params.put(704, 18L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_LOAD_LIST_ORDER:
				params.put(704, 19L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_UPLOAD_GIFT_GIVEUP:
				params.put(704, 20L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_UPLOAD_GIFT_UPDATE:
				params.put(704, 21L);
				sendCommandWithAccount(4614, params, callback);
				break;
			// Sends mode 2, the same request as 1245187.
			case InsGift.Gift_FEED:
				params.put(704, 2L);
				sendCommandWithAccount(4614, params, callback);
				break;
			case InsGift.GIFT_LOAD_PRODUCT_PHOTO:
				// Command 2314 also serves the icon and sign loads in InfoLogic. Here params go
				// out with no added keys and no reply class.
				sendCommandWithAccount(2314, params, callback);
				break;
			case InsGift.GIFT_LOAD_PRODUCT_PRICE:
				// PetInfoRequest is bound to reply key 651 before command 1316 is sent, and params
				// are left untouched.
				callback.addStructClass(651, PetInfoRequest.class);
				sendCommandWithAccount(1316, params, callback);
				break;
			default:
				// No send happens on this path, so the callback's error notification is the only
				// outcome.
				notifyError(callback);
				break;
		}
	}
}
