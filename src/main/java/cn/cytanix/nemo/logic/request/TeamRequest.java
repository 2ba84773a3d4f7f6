/*
 * Puts the inherited ListRecord values time, longs, ints and total into a new CytanixMap under
 * four fixed keys.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ListRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TeamRequest extends ListRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, time);
		map.put(777, longs);
		map.put(698, ints);
		map.put(749, total);
		return map;
	}

}
