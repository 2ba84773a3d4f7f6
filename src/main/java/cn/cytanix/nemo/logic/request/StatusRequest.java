/*
 * Maps five times inherited from SextetRecord into a new CytanixMap: timeA under 698, and timeC
 * through timeF under 672, 673, 4613 and 695.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.SextetRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class StatusRequest extends SextetRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(698, timeA);
		map.put(672, timeC);
		map.put(673, timeD);
		map.put(4613, timeE);
		map.put(695, timeF);
		return map;
	}

}
