/*
 * Wraps the inherited items value as the sole entry, key 24, of a new CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ItemList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class NoticeRequest extends ItemList {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(24, items);
		return map;
	}

}
