/*
 * Stores the fetched reminder settings in RemindNotifier by packing the low bit of four returned
 * values into remindFlags bits 1, 2, 4 and 8.
 */
package com.cytanix.app.widgets;

import cn.cytanix.nemo.logic.transmit.LogicCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class RemindConfigCallback extends LogicCallback {

	final RemindNotifier owner;
	
	RemindConfigCallback(RemindNotifier notifier) {
		super();
		owner = notifier;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap cytanixMap) {
		// On failure remindFlags stays 256, so the next getRemindMode asks again.
		if (code == 0 && cytanixMap != null) {
			long config1 = cytanixMap.getLong(695);
			long config2 = cytanixMap.getLong(293);
			long config3 = cytanixMap.getLong(294);
			long config4 = cytanixMap.getLong(645);
			// E.g. values 1, 0, 1, 0 give 1 + 0 + 4 + 0 = 5.
			long flags = (config1 & 1) + ((config2 & 1) << 1) + ((config3 & 1) << 2) + ((config4 & 1) << 3);
			owner.remindFlags = (int) flags;
		}
	}

}
