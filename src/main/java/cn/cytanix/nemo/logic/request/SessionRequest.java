/*
 * Copies the win, lose and draw counts and the rank inherited from Score into a new CytanixMap
 * under keys 662, 663, 700 and 651.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.Score;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class SessionRequest extends Score {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(662, winCount);
		map.put(663, loseCount);
		map.put(700, drawCount);
		map.put(651, rank);
		return map;
	}

}
