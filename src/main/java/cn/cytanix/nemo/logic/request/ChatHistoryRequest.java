/*
 * Copies the inherited TimeRecord fields into a new CytanixMap, using the same five keys that
 * ChatMessageRequest uses for its counters.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.TimeRecord;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ChatHistoryRequest extends TimeRecord {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, endTime);
		map.put(-32765, slotA);
		map.put(131, slotC);
		map.put(706, slotB);
		map.put(1793, slotD);
		return map;
	}

}
