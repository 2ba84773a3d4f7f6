/*
 * Exports twelve inherited top-level fields and four values of the nested detail object into one
 * CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.DetailedRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ExchangeRequest extends DetailedRecord{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, serial);
		map.put(257, name);
		map.put(5, timestamp);
		map.put(656, count);
		map.put(693, flagY);
		map.put(682, flagZ);
		map.put(27, tier);
		map.put(669, extraA);
		map.put(1536, extraB);
		map.put(1688, extraD);
		map.put(707, flagX);
		map.put(1689, minValue);
		// detail must be set before getMap runs, or these four lookups throw NullPointerException.
		map.put(17, detail.statA);
		map.put(705, detail.statD);
		map.put(1687, detail.statE);
		map.put(710, detail.statF);
		return map;
	}
	
}
