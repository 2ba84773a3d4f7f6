/*
 * Exports five inherited switch values into a CytanixMap, with type under the negative key -32759.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.SwitchRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class FriendRequest extends SwitchRecord{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, key);
		map.put(714, mode);
		map.put(713, spareA);
		map.put(696, hasB);
		map.put(-32759, type);
		return map;
	}
	
}
