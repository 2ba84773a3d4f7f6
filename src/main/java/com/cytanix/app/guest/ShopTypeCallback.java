/*
 * Handles the shop-class reply asked for by loadShopType. The value under key 692 sets
 * showVisitor3, which is applied through setVisitor3Visible. An error or a missing map shows a
 * failure toast and leaves the header as it was.
 */
package com.cytanix.app.guest;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ShopTypeCallback extends EngineCallback {
	
	final GuestMainActivity activity;
	
	ShopTypeCallback(GuestMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int errorCode, CytanixMap outputMap) {
		if (errorCode == 0 && outputMap != null) {
			long type = outputMap.getLong(692);
			int typeInt = (int)type;
			// the third tab is only shown for shop type 1
			if (typeInt == 1) {
				activity.showVisitor3 = true;
			} else {
				activity.showVisitor3 = false;
			}
			activity.setVisitor3Visible(activity.showVisitor3);
		} else {
			activity.toast("获取商户类型失败", errorCode);
		}
	}
}
