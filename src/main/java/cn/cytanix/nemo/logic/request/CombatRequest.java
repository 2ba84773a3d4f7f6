/*
 * Maps nineteen inherited ExtendedRecord fields one-to-one onto fixed integer keys in a new
 * CytanixMap. Each key appears once, so no entry overwrites another.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ExtendedRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class CombatRequest extends ExtendedRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, startTime);
		map.put(696, flagA);
		map.put(769, flagB);
		map.put(682, typeA);
		map.put(692, typeB);
		map.put(659, valueA);
		map.put(697, valueB);
		map.put(702, valueC);
		map.put(706, indexA);
		map.put(281, indexB);
		map.put(772, indexC);
		map.put(4611, indexD);
		map.put(3075, countA);
		map.put(656, countB);
		map.put(670, countC);
		map.put(778, countD);
		map.put(691, longTime);
		map.put(4866, total);
		map.put(715, payload);
		return map;
	}

}
