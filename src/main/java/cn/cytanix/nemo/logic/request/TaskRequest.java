/*
 * Exports ten inherited link values into a CytanixMap; the p-numbered fields are put in the order
 * p5, p1, p6, p2.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.LinkRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TaskRequest extends LinkRecord{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		map.put(669, codeA);
		map.put(2818, p5);
		map.put(682, codeB);
		map.put(10, start);
		map.put(283, end);
		map.put(5, expireAt);
		map.put(1689, p1);
		map.put(673, p6);
		map.put(651, p2);
		return map;
	}
	
}
