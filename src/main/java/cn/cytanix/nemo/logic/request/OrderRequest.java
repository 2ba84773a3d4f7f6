/*
 * Copies five fields inherited from ItemRecord2 into a new CytanixMap, from itemId under key 48 to
 * updateTime under key 290.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ItemRecord2;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class OrderRequest extends ItemRecord2 {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, itemId);
		map.put(2573, quantity);
		map.put(786, createTime);
		map.put(656, slot);
		map.put(290, updateTime);
		return map;
	}

}
