/*
 * Puts the inherited StatusFlags values level, isActive and isHidden into a new three-entry
 * CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.StatusFlags;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ResourceRequest extends StatusFlags {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(655, level);
		map.put(1536, isActive);
		map.put(701, isHidden);
		return map;
	}

}
