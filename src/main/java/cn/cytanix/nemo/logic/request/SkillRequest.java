/*
 * Copies six inherited EventRecord fields, with eventTime under key 48, into a fresh CytanixMap
 * under fixed integer keys.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.EventRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class SkillRequest extends EventRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, eventTime);
		map.put(714, valueB);
		map.put(760, valueD);
		map.put(699, valueE);
		map.put(691, longTime);
		map.put(640, valueC);
		return map;
	}

}
