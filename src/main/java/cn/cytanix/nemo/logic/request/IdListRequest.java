/*
 * Wraps the inherited id list in a fresh map for the engine each time getMap is called.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.IdList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class IdListRequest extends IdList {

	@Override
	public CytanixMap getMap() {
		// The whole id list goes under key 19.
		CytanixMap map = new CytanixMap();
		map.put(19, ids);
		return map;
	}

}
