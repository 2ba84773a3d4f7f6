/*
 * Puts seven inherited TaskRecord2 fields into a fresh CytanixMap under fixed integer keys, one
 * key per field, building a new map on each call.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.TaskRecord2;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class EquipRequest extends TaskRecord2 {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(673, time);
		map.put(777, typeA);
		map.put(682, countA);
		map.put(290, timeB);
		map.put(-32758, timeA);
		map.put(280, flagB);
		map.put(292, typeB);
		return map;
	}

}
