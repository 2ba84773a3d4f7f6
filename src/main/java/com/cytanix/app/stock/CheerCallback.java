/*
 * Reports the outcome of the playGame request as a toast, with its own message for status 0, 542
 * and 527 and a generic one otherwise.
 */
package com.cytanix.app.stock;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class CheerCallback extends EngineCallback {
	final CheerClickListener listener;

	CheerCallback(CheerClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int statusWord, CytanixMap infoMap) {
		if (statusWord == 0) {
			listener.activity.toast("打气成功");

		} else if (statusWord == 542) {
			listener.activity.toast("您的气数量不够，不能打气");
		} else if (statusWord == 527) { // 你已经打过了
			listener.activity.toast("您已经打过气了");
		} else {
			listener.activity.toast("打气失败");
		}
		// The dialog held by CheerClickListener is dismissed for every status.
		listener.dialog.dismiss();
	}
}
