/*
 * Exposes the name-related fields inherited from NameRecord as a numbered-key map, with no
 * decoding of its own.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.NameRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ItemDetailReply extends NameRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, userId);
		map.put(2565, flagC);
		map.put(145, createTime);
		map.put(256, firstName);
		map.put(4, lastName);
		map.put(658, remark);
		return map;
	}
}
