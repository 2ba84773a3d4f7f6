/*
 * Copies five TitleRecord fields into a new CytanixMap, with title under key 256 and flagB under
 * key 680.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.TitleRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ShopListRequest extends TitleRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, key);
		map.put(750, value);
		map.put(256, title);
		map.put(2565, stamp);
		map.put(680, flagB);
		return map;
	}

}
