/*
 * Exports only the inherited id, under key 48, as a one-entry CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.Mission;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class SimpleIdRequest extends Mission{

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		return map;
	}
	
}
