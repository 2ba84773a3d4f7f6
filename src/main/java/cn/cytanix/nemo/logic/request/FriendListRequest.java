/*
 * Builds a three-entry CytanixMap from the inherited RateRecord fields key, kindX and rateE on
 * each call.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.RateRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class FriendListRequest extends RateRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, key);
		map.put(273, kindX);
		map.put(1687, rateE);
		return map;
	}

}
