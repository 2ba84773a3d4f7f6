/*
 * Builds a new CytanixMap from the two short tables inherited from ShortTablePair each time getMap
 * is called.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ShortTablePair;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ShortTablePairRequest extends ShortTablePair {

	@Override
	public CytanixMap getMap() {
		// Sends two short tables under keys 256 and 669.
		CytanixMap map = new CytanixMap();
		map.put(256, shortsA);
		map.put(669, shortsB);
		return map;
	}

}
