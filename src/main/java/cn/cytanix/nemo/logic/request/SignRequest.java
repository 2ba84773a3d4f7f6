/*
 * Exports the inherited id, two flags, a value and a time into a CytanixMap.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.Flags;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class SignRequest extends Flags{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		map.put(696, flagB);
		map.put(290, flagC);
		map.put(672, value);
		map.put(787, time);
		return map;
	}
	
}
