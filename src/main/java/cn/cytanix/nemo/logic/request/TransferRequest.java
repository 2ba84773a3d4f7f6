/*
 * Exports the inherited id, rangeD and two time values, with timeG under the negative key -32750.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.Pack;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TransferRequest extends Pack{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		map.put(692, rangeD);
		map.put(-32750, timeG);
		map.put(652, timeH);
		return map;
	}
	
}
