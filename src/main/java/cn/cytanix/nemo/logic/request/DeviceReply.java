/*
 * Builds a map from fields inherited from ComplexRecord. Each secret header value is masked with
 * 0xff, which keeps only its low eight bits in the range 0 to 255; a byte of -1 becomes 255.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ComplexRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class DeviceReply extends ComplexRecord {
	
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(741, secret.hdrA & 0xff);
		map.put(30, secret.hdrB & 0xff);
		map.put(1693, secret.hdrC & 0xff);
		map.put(1692, secret.hdrD & 0xff);
		map.put(679, secret.hdrE & 0xff);
		map.put(145, secret.hdrF & 0xff);
		map.put(150, valueH);
		map.put(660, bitsC);
		map.put(3328, bitsD);
		
		return map;
	}
}
