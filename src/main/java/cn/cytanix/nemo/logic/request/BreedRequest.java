/*
 * Exports only two inherited values, key and extra4, into a CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.VersionRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class BreedRequest extends VersionRecord{

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, key);
		map.put(656, extra4);
		return map;
	}
	
}
