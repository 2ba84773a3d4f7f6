/*
 * Exports the inherited left, top, right and bottom values and the update time as a CytanixMap
 * under numeric keys.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.PositionRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class BagRequest extends PositionRecord{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(752, left);
		map.put(656, top);
		map.put(790, right);
		map.put(659, bottom);
		map.put(48, updatedAt);
		return map;
	}
	
}
