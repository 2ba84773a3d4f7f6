/*
 * Reports the outcome of laying a net: success toasts and calls the activity's refresh, while 554
 * and any other code only show toasts.
 */
package com.cytanix.app.net;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 点击下网指定回调 */
class SunOffCallback extends EngineCallback {
	final FishNetSunListener owner;
	
	SunOffCallback(FishNetSunListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap param) {
		if (resultCode == 0) {
			owner.owner.activity.toast("下网成功,10s后可起网");
			owner.owner.activity.refresh();
		} else if (resultCode == 554) {
			owner.owner.activity.toast("晒网时间未到，下网失败");
		} else {
			owner.owner.activity.toast("下网失败,请稍后重试");
		}
	}

}
