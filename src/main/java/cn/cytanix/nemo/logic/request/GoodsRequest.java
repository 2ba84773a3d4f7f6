/*
 * Copies twelve inherited StateRecord fields into a new CytanixMap, one distinct integer key per
 * field, so the map reflects the record's values at the moment getMap is called.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.StateRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class GoodsRequest extends StateRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, time);
		map.put(696, flagA);
		map.put(742, flagB);
		map.put(692, kindA);
		map.put(1289, kindB);
		map.put(1301, rangeA);
		map.put(706, rangeB);
		map.put(682, flagC);
		map.put(698, flagD);
		map.put(670, valueA);
		map.put(787, valueB);
		map.put(671, valueC);
		return map;
	}

}
