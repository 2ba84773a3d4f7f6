/*
 * Reuses the SignatureListResponse decoding and overrides only getMap, exposing the four decoded
 * key arrays under four fixed keys.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.util.transmit.CytanixMap;

public class SignatureDetailResponse extends SignatureListResponse {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(184, keysA);
		map.put(182, keysB);
		map.put(181, keysC);
		map.put(183, keysD);
		return map;
	}

}
