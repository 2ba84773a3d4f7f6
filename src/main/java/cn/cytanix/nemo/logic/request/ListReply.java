/*
 * Turns inherited PetList fields into a map. Under key 131 it adds a list holding one small map
 * per element of items, each with its four state fields.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.PetList;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public class ListReply extends PetList {

	@Override
	public CytanixMap getMap() {
		CytanixMap info = new CytanixMap();
		info.put(48, petId);
		info.put(3, ids);
		info.put(669, data2);
		info.put(2570, levels);
		info.put(662, key);
		
		ArrayList<CytanixMap> list = new ArrayList<CytanixMap>();
		// items must be non-null here; an empty array yields an empty list under key 131.
		for (int i = 0; i < items.length; i++) {
			CytanixMap item = new CytanixMap();
			item.put(696, items[i].active);
			item.put(697, items[i].paused);
			item.put(737, items[i].synced);
			item.put(738, items[i].priority);
			list.add(item);
		}
		info.putList_CytanixMap(131, list);
		
		return info;
	}
}
