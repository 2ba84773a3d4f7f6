/*
 * Copies the id, lowBits and highBits inherited from PackedId into a new CytanixMap under keys 48,
 * 128 and 662.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.PackedId;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class ConfigRequest extends PackedId {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		map.put(128, lowBits);
		map.put(662, highBits);
		return map;
	}
	
}
