/*
 * Wraps the inherited ranks value as the single entry of a new CytanixMap, under key 20.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.RankList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class EventRequest extends RankList {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(20, ranks);
		return map;
	}
	
}
