/*
 * Builds a CytanixMap from the three times inherited from LongTripleRecord, storing timeA, timeB
 * and timeC under keys 669, 792 and 2822.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.LongTripleRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class InfoRequest extends LongTripleRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(669, timeA);
		map.put(792, timeB);
		map.put(2822, timeC);
		return map;
	}
}
