package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.Shorts;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Exports twelve inherited values into a CytanixMap, starting with id, widthB and indexC; crit
 * alone uses a negative key.
 */
public class TradeRequest extends Shorts{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		map.put(692, widthB);
		map.put(707, indexC);
		map.put(749, mp);
		map.put(129, hp);
		map.put(-31741, crit);
		map.put(698, luck);
		map.put(128, score);
		map.put(669, dodge);
		map.put(2, hit);
		map.put(2571, speed);
		map.put(2572, exp);
		return map;
	}
	
}
