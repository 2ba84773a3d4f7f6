/*
 * Extends HeaderRecord so that getMap exposes eleven of its fields under numeric keys, leaving out
 * flagB and footer.
 */
package cn.cytanix.nemo.logic.base;

import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ExtendedHeaderRecord extends HeaderRecord {

	@Override
	public CytanixMap getMap() {
		// Each call builds a new map, so later changes to the fields do not show up in maps that
		// were returned earlier.
		CytanixMap map = new CytanixMap();
		map.put(1687, userNo);
		map.put(700, seq);
		map.put(698, stateA);
		map.put(2563, stateB);
		map.put(651, header);
		map.put(2052, flagA);
		map.put(4994, flagC);
		map.put(670, count1);
		map.put(671, count2);
		map.put(4866, count3);
		map.put(4865, count4);
		return map;
	}

}
