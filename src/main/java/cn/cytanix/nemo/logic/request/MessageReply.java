/*
 * Maps inherited ExtendedRecord2 fields to numbered keys and picks a display name for key 256.
 */
package cn.cytanix.nemo.logic.request;

import cn.cytanix.nemo.logic.base.ExtendedRecord2;
import cn.cytanix.nemo.util.CodeUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class MessageReply extends ExtendedRecord2 {
    
	@Override
	public CytanixMap getMap() {
		CytanixMap map = new CytanixMap();
		
		map.put(282, flagD);
		map.put(48, timeJ);
		map.put(-32757, id);
		map.put(-32758, timeI);
		map.put(290, timeS);
		map.put(669, sizeG);
		map.put(662, bitsC);
		map.put(682, count);
		map.put(-30462, timeR);
		map.put(740, flagE);
		map.put(-31728, flagN);
		map.put(292, lowC);
		map.put(698, flagO);
		
		map.put(-31740, CodeUtil.getMessageTime(timeJ));
		// The name comes from entry 696 of the payload parsed as a map. With no payload or no such
		// entry it falls back to timeI as text; for example, a timeI of 42 gives "42".
		if (payload != null && payload.length > 0) {
			CytanixMap validMap = new CytanixMap(payload);
			String name = validMap.getString(696);
			if (name == null) {
				name = timeI + "";
			}
			map.put(256, name);
		} else {
			map.put(256, timeI + "");
		}
		
		return map;
	}

}
