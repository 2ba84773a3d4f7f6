/*
 * Flattens the inherited profile into one CytanixMap of twenty-five entries, each under its own
 * distinct numeric key.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.Profile;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class GroupRequest extends Profile{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		map.put(696, flagB);
		map.put(705, rangeC);
		map.put(-32767, flagD);
		map.put(777, flagE);
		map.put(680, flagF);
		map.put(15, rangeG);
		map.put(3074, rangeH);
		map.put(704, rangeI);
		map.put(8, flagJ);
		map.put(1686, value);
		map.put(754, time);
		map.put(674, valueM);
		map.put(759, valueN);
		map.put(670, valueO);
		map.put(698, valueP);
		map.put(788, valueQ);
		map.put(2311, valueR);
		map.put(1679, payload);
		// MailRequest uses the same key, -32757, for its tag value.
		map.put(-32757, updateTime);
		map.put(749, valueV);
		map.put(13, valueW);
		map.put(1689, valueX);
		map.put(672, valueY);
		map.put(658, title);
		return map;
	}
	
}
