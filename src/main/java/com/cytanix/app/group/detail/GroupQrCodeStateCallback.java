/*
 * Reads the engine's group state for the QR-code result screen and picks between a direct-enter
 * and an apply-to-enter action. Direct entry is chosen when key 2305 in sub-map 2048 is 1, or when
 * comeFrom is 1. Missing data or failed requests fall back on comeFrom alone, and code 1408 toasts
 * and finishes.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupQrCodeStateCallback extends EngineCallback {

	final GroupQrCodeReslutActivity activity;
	
	GroupQrCodeStateCallback(GroupQrCodeReslutActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap argument) {
		if (errorCode == 0 && argument != null) {
			CytanixMap subMap = argument.getCytanixMap(2048);
			if (subMap != null) {
				if (subMap.getLong(2305) == 1) {
					activity.setDirectEnter();
				} else if (activity.comeFrom == 1) {
					activity.setDirectEnter();
				} else {
					activity.setApplyEnter();
				}
				activity.groupName = argument.getString(256);

				long count = subMap.getLong(669);
				// A member count of zero or less leaves the count view unchanged.
				if (count > 0) {
					activity.countTv.setText("(\b共有" + count + "人\b)");
				}
			} else {
				if (activity.comeFrom == 1) {
					activity.setDirectEnter();
				} else {
					activity.setApplyEnter();
				}
			}
		} else if (errorCode == 1408) {// 群不存在
			activity.toast("群不存在");
			activity.finish();
		} else {
			if (activity.comeFrom == 1) {
				activity.setDirectEnter();
			} else {
				activity.setApplyEnter();
			}
		}
	}
	
}
