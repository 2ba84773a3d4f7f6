/*
 * Sets MineFragment.hasManagerA if any entry in the key 651 list is active, then calls tryLoad.
 * Status 0 or 65637 counts as success.
 */
package com.cytanix.app;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class VipStatusCallback extends EngineCallback {

	final MineFragment fragment;

	VipStatusCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int status, CytanixMap result) {
		if (0 == status || 65637 == status) {
			// Reset first, so a null result or an empty list leaves it false.
			fragment.hasManagerA = false;
			if (null != result) {
				ArrayList<CytanixMap> vipList = result.getList_CytanixMap(651);
				if (null != vipList && vipList.size() > 0) {
					long now = System.currentTimeMillis() / 1000;
					for (CytanixMap amap : vipList) {
						long vipState = amap.getLong(714);
						long vipTime = amap.getLong(699);
						// For state 1, a time of 0 means no limit. Every other state needs now <=
						// time, so a time of 0 never counts as active for them.
						if (vipState == 1) {
							if (0 != vipTime && now > vipTime) continue;
							fragment.hasManagerA = true;
							break;
						} else if (now <= vipTime) {
							fragment.hasManagerA = true;
							break;
						}
					}
				}
			}

			fragment.tryLoad();
		}
	}
}
