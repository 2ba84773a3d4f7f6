/*
 * Turns an inherited PlayerState into a fresh map on each call, so the map reflects the fields at
 * the moment it is built.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.PlayerState;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class MatchPlayerRecord extends PlayerState {

	/**
	 * Sends userId, level and exp under their numeric keys.
	 */
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, userId);
		map.put(662, level);
		map.put(669, exp);
		return map;
	}

}
