/*
 * Maps the two hashes inherited from HashChain to keys 652 and -32759, and does no decoding of its
 * own.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.HashChain;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ChatReply extends HashChain {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(652, hash1);
		map.put(-32759, hash0);
		return map;
	}
}
