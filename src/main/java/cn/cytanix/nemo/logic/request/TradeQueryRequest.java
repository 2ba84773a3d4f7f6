/*
 * Builds a three-entry CytanixMap from the inherited kind, status and text fields, with text under
 * key 256.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.TextRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TradeQueryRequest extends TextRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(3, kind);
		map.put(15, status);
		map.put(256, text);
		return map;
	}

}
