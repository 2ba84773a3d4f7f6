/*
 * Builds a new CytanixMap from the inherited CounterRecord2 fields, with time under key 48 and
 * four counters under fixed keys.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.CounterRecord2;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class ChatMessageRequest extends CounterRecord2 {

	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		map.put(48, time);
		map.put(-32765, counterA);
		map.put(131, counterC);
		map.put(706, counterB);
		map.put(1793, counterD);
		return map;
	}

}
