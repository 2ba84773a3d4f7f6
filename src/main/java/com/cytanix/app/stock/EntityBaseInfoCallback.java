/*
 * Copies the address, phone, coordinates, website and introduction code from a successful reply
 * into activity fields and shows the address; a failed status toasts the status instead.
 */
package com.cytanix.app.stock;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EntityBaseInfoCallback extends EngineCallback {
	final EntityDetailActivity activity;

	EntityBaseInfoCallback(EntityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		// A null map is ignored silently, whatever the status.
		if (infoMap != null) {
			if (statusWord == 0) {
				activity.addressName = infoMap.getString(278);
				activity.phone = infoMap.getString(4);
				activity.longitude = infoMap.getLong(177);
				activity.latitude = infoMap.getLong(178);
				activity.websiteUrl = infoMap.getString(266);
				activity.introduceCode = infoMap.getLong(59);// 简介的标识
				activity.addressTv.setText(activity.addressName);
			} else {
				activity.toast("获取失败，statusWord = " + statusWord);
			}
		}
	}
}
