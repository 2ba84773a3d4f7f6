/*
 * Engine callback that forwards the title to the group fragment only for codes 0 or 65637 and only
 * when the reply map is non-null.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * Passes the title string from key 259 to setSign.
 */
class GroupTitleCallback extends EngineCallback {
	
	final FishNetHarvestGroupFragment groupFragment;
	
	GroupTitleCallback(FishNetHarvestGroupFragment groupFragment) {
		this.groupFragment = groupFragment;
	}
	
	@Override
	public void callbackProcess(int responseCode, CytanixMap resultMap) {
		if (responseCode == 0 || responseCode == 65637) {
			if (resultMap != null) {
				// 取data_String
				String title = resultMap.getString(259);
				// Whatever getString returns is passed to setSign without any check.
				groupFragment.setSign(title);
			}
		}
	}
	
}
