/*
 * Copies eight inherited CampaignRecord fields into a fresh CytanixMap under fixed keys, with key
 * under 48 and endTs under 746.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.CampaignRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class PlayerStatusRequest extends CampaignRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, key);
		map.put(698, flagB);
		map.put(710, sub);
		map.put(273, lowA);
		map.put(746, endTs);
		map.put(177, countB);
		map.put(178, countC);
		map.put(674, eB);
		return map;
	}

}
