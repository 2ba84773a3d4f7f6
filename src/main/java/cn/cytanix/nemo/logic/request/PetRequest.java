/*
 * Exports three inherited mode values, key, version and extra3, into a CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ModeRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class PetRequest extends ModeRecord{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, key);
		map.put(131, version);
		map.put(1689, extra3);
		return map;
	}
	
}
