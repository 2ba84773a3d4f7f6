/*
 * Turns an inherited ErrorInfo into a new map on each call, so the map reflects the message and
 * code at that moment.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ErrorInfo;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class QueryRecord extends ErrorInfo {

	/**
	 * Puts the message and the code from the parent record under keys 18 and 647.
	 */
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
        map.put(18, message);
		map.put(647, code);
		return map;
	}
}
