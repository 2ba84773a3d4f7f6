/*
 * Reports the outcome of a paste request: code 0 shows a success toast and closes the activity;
 * any other code shows a failure toast with the code, then a further message chosen by the code
 * for 532, 547 and 1539.
 */
package com.cytanix.app.friend.symbol;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PasteResultCallback extends EngineCallback {

	final FriendSymbolPasteActivity activity;

	PasteResultCallback(FriendSymbolPasteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int requestCode, CytanixMap out) {
		if (requestCode == 0) {
			activity.toast("赠送鱼符成功");
			activity.finish();
		} else {
			activity.toast("赠送鱼符失败", requestCode);
			switch (requestCode) {
			case 532:
				activity.toast("热度不够");
				break;
			case 547:
				activity.toast("不能给自己送符");
				break;
			case 1539:
				activity.toast("对方不是好友，先加下好友吧");
				break;
			default:
				activity.toast("赠送鱼符失败", requestCode);
				break;
			}
		}
	}

}
