/*
 * Builds a two-entry CytanixMap holding the inherited SlotRecord key and epsilon fields under keys
 * 48 and 1687.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.SlotRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class MailListRequest2 extends SlotRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, key);
		map.put(1687, epsilon);
		return map;
	}

}
