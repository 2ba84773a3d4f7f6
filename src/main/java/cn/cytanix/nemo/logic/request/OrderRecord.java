/*
 * Builds a map that holds only timeJ from the inherited Bitfield, under key 657.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.Bitfield;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class OrderRecord extends Bitfield{

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		// The map carries just this one field.
		map.put(657, timeJ);
		return map;
	}

}
