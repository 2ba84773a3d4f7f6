/*
 * Toasts the outcome of a share: success on 0, a specific message on 517, and a generic failure
 * with the code for anything else.
 */
package com.cytanix.app.cupboard.game;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ShareResultCallback extends EngineCallback {
	final CupboardStealMainActivity activity;

	ShareResultCallback(CupboardStealMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		switch (resultCode) {
		case 0:
			activity.toast("分享成功");
			break;
		case 517:
			activity.toast("菜管理号错误");
			break;
		default:
			activity.toast("分享失败", resultCode);
			break;
		}
	}
}
