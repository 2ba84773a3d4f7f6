/*
 * Copies ten inherited ConfigRecord2 fields into a new CytanixMap. Unlike most requests here, key
 * 48 holds the ids value rather than a time or key.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ConfigRecord2;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class HeroInfoRequest extends ConfigRecord2 {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(682, typeCode);
		map.put(268, subType);
		map.put(128, modeA);
		map.put(656, hpMax);
		map.put(761, atkMax);
		map.put(28, spdMax);
		map.put(698, luckMax);
		map.put(124, slotsA);
		map.put(673, slotsB);
		map.put(48, ids);
		return map;
	}

}
