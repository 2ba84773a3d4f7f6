/*
 * Flattens an inherited slot array into a CytanixMap. Two counters become top-level entries, and
 * each UnitRecord becomes a nested map; the nested maps are gathered into a list stored under one
 * key.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.SlotArrayRecord;
import cn.cytanix.nemo.logic.base.UnitRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public class BatchItemRequest extends SlotArrayRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(669, countA);
		map.put(656, countB);
		
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		// Every element of slots must be non-null, because its fields are read directly. An empty
		// array yields an empty list under key 762.
		for (int i = 0; i < slots.length; i++) {
			UnitRecord unit = slots[i];
			CytanixMap map2 = new CytanixMap();
			
			map2.put(48, unit.uid);
			map2.put(749, unit.startTime);
			map2.put(696, unit.statA);
			map2.put(-32768, unit.statC);
			map2.put(659, unit.statD);
			map2.put(790, unit.statE);
			map2.put(697, unit.shortA);
			map2.put(737, unit.countX);
			map2.put(131, unit.slots);
			
			list.add(map2);
		}
		map.putList_CytanixMap(762, list);
		return map;
	}

}
