/*
 * Turns the inherited OctetRecord fields into a new one-entry CytanixMap on each getMap call,
 * keyed 807.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.OctetRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

@SuppressWarnings("unused")
public class SetupReply extends OctetRecord {

	/**
	 * Only fieldA is sent from the parent record.
	 */
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(807, fieldA);
		return map;
	}
	
}
