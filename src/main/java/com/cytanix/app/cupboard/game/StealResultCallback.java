/*
 * Routes the engine's steal reply. On code 0, a flag of 1 shows the success dialog with the
 * reply's code and count. Any other flag shows the confirm dialog with code, subCode and position
 * so the player can try again. A nonzero code always toasts a generic failure, then adds a
 * specific message for known codes.
 */
package com.cytanix.app.cupboard.game;

import android.view.View;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class StealResultCallback extends EngineCallback {
	final CupboardStealMainActivity	activity;
	final View view;

	StealResultCallback(CupboardStealMainActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if (resultCode == 0) {
			if (null != result) {
				long flag = result.getLong(2570);
				if (flag == 1) { // 偷菜成功
					int code = (int) result.getLong(820);
					int count = (int) result.getLong(698);
					activity.showSuccessDialog(view, code, count);
				} else { // 失败
					long code = result.getLong(50);
					long subCode = result.getLong(48);
					int position = (int) result.getLong(713);
					activity.showConfirmDialog(view, code, subCode, position);
				}
			} else {
				activity.toast("偷菜数据回调失败");
			}
		} else {
			activity.toast("偷菜失败", resultCode);
			// Known codes add a second toast after the generic one; other codes get only the first
			// toast.
			switch (resultCode) {
			case 523:
				activity.toast("已偷过了");
				break;
			case 542:
			case 543:
				activity.toast("鱼数不足");
				break;
			case 518:
				activity.toast("游戏已过期");
				break;
			default:
				break;
			}
		}
	}
}
