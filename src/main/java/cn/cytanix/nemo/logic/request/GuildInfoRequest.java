/*
 * Builds a CytanixMap from five LabelRecord fields. The label goes under key 256, which
 * ShopListRequest also uses for its title.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.LabelRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class GuildInfoRequest extends LabelRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, key);
		map.put(256, label);
		map.put(662, modeB);
		map.put(696, flagC);
		map.put(706, rank);
		return map;
	}

}
