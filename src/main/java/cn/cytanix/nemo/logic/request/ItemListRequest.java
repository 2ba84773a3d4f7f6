/*
 * Copies sixteen inherited ScheduleRecord fields into a new CytanixMap under distinct fixed
 * integer keys. payload goes under key 715 and depth under key 4866, the same keys CombatRequest
 * uses for payload and total.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ScheduleRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ItemListRequest extends ScheduleRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, key);
		map.put(696, flag);
		map.put(682, kind);
		map.put(692, level);
		map.put(2570, code);
		map.put(672, index);
		map.put(787, width);
		map.put(671, height);
		map.put(4866, depth);
		map.put(290, timeA);
		map.put(21, timeB);
		map.put(788, timeC);
		map.put(50, timeD);
		map.put(786, value);
		map.put(-32757, tag);
		map.put(715, payload);
		return map;
	}

}
