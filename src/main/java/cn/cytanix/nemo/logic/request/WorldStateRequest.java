/*
 * Wraps the inherited scores value as the single entry, key 751, of a new CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ScoreList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class WorldStateRequest extends ScoreList {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(751, scores);
		return map;
	}

}
