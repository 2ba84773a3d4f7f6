/*
 * Copies five inherited HeaderInfo fields, with seqNo first under key 48, into a new CytanixMap
 * under fixed integer keys.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.HeaderInfo;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class PetInfoRequest extends HeaderInfo {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, seqNo);
		map.put(2572, flagB);
		map.put(3841, level);
		map.put(669, kindCode);
		map.put(283, count);
		return map;
	}

}
