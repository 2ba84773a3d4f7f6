/*
 * Exports six inherited stamp values into a CytanixMap under fixed numeric keys.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.Stamp;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ShopRequest extends Stamp {
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, id);
		map.put(669, flagC);
		map.put(4866, valueD);
		map.put(761, valueE);
		map.put(760, valueF);
		map.put(5, time);
		return map;
	}

}
