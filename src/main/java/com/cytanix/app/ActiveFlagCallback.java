/*
 * Handles an engine reply for MineFragment by recomputing hasManagerC and then calling tryLoad,
 * but only when the code is 0; any other code leaves the flag and the fragment untouched.
 */
package com.cytanix.app;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ActiveFlagCallback extends EngineCallback {

	final MineFragment fragment;

	ActiveFlagCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		if (0 == code) {
			// Reset first, so a null result or an empty list under key 651 leaves the flag false.
			fragment.hasManagerC = false;
			if (null != result) {
				ArrayList<CytanixMap> list = result.getList_CytanixMap(651);
				if (null != list && list.size() > 0) {
					// This is in seconds so it can be compared with key 699; an entry whose time
					// equals now still counts.
					long now = System.currentTimeMillis() / 1000;
					for (CytanixMap amap : list) {
						long expire = amap.getLong(699);
						long status = amap.getLong(714);
						if ((status == -32765 || status == -32764) && now <= expire) {
							fragment.hasManagerC = true;
							break;
						}
					}
				}
			}

			fragment.tryLoad();
		}
	}
}
