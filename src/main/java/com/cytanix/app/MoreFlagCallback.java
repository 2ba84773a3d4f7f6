/*
 * Sets MoreActivity.isAdmin from an engine reply and then refreshes row visibility. Status 0 or
 * 65637 counts as success; any other status changes nothing.
 */
package com.cytanix.app;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class MoreFlagCallback extends EngineCallback {

	final MoreActivity activity;

	MoreFlagCallback(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (0 == code || 65637 == code) {
			// Cleared first, so a null result or an empty list leaves it false.
			activity.isAdmin = false;
			if (null != result) {
				ArrayList<CytanixMap> workPermissions = result.getList_CytanixMap(651);
				if (null != workPermissions && workPermissions.size() > 0) {
					for (int i = 0; i < workPermissions.size(); i++) {
						CytanixMap cytanixMap = workPermissions.get(i);
						long work = cytanixMap.getLong(692);
						long permission = cytanixMap.getLong(696);
						// Only an entry with both key 692 and key 696 equal to 1 grants the flag,
						// and the first such entry ends the scan.
						if (work == 1 && permission == 1) {
							activity.isAdmin = true;
							break;
						}
					}
				}
			}

			activity.updateRowVisibility();
		}
	}
}
