/*
 * Exports four inherited rank values into a CytanixMap, with userId under key 338 rather than 48.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.RankRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class RankRequest extends RankRecord{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(338, userId);
		map.put(4992, grade);
		map.put(2818, tier);
		map.put(2817, type);
		return map;
	}
	
}
