/*
 * Copies eight inherited route values into a CytanixMap under fixed numeric keys; the map holds
 * nothing else.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.RouteRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ChatRequest extends RouteRecord{
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, entryKey);
		map.put(692, levelA);
		map.put(706, sizeA);
		map.put(698, ext);
		map.put(268, classA);
		map.put(338, stamp);
		map.put(177, expire);
		map.put(178, nonce);
		return map;
	}
	
}
