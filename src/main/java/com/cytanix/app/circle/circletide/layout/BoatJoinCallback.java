/*
 * Handles the reply to a request to join a boat. It always hides the shared loading window first
 * and then maps the result code to feedback. Most codes only choose a toast message, which is
 * shown once at the end. Codes 527 and 528 open the boat screen for the ship code instead, and 566
 * sends a rank notice and shows a dialog; both branches return before the toast.
 */
package com.cytanix.app.circle.circletide.layout;

import cn.cytanix.nemo.util.LoadingWindow;
import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.CircleRankOperation;
import com.cytanix.app.circle.circletide.model2.BoatTide;
import com.cytanix.app.dragonboat.DragonboatActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;

class BoatJoinCallback extends EngineCallback {
	
	final BoatShareLayout layout;
	final BoatTide data;

	BoatJoinCallback(BoatShareLayout layout, BoatTide data) {
		this.layout = layout;
		this.data = data;
	}

	@Override
	public void callbackProcess(int code, CytanixMap mapResponded) {
		LoadingWindow.getInstance().hideLoading();
		String prompt = "";
		if (code == 0) {
			prompt = "\u767b\u8239\u6210\u529f\uff0c\u5feb\u5212\u8d77\u4f60\u7684\u5c0f\u6868";
		} else if (code == 527 || code == 528) {
			// Codes 527 and 528 open the boat screen and return, so no empty toast follows.
			DragonboatActivity.start(layout.mContext, null, data.shipCode);
			return;
		} else {
			if (code == 101) {
				prompt = "\u670d\u52a1\u5668\u52a0\u8f7d\u6570\u636e\u5931\u8d25";
			} else if (code == 517) {
				prompt = "\u8235\u624b\u6570\u636e\u9519\u8bef";
			} else if (code == 522) {
				prompt = "\u65e0\u6b64\u8235\u624b";
			} else if (code == 564) {
				prompt = "22:00-23:59\u4e0d\u80fd\u53c2\u52a0\u6bd4\u8d5b";
			} else if (code == 566) {
				// This rank notice ORs with 1, which sets the lowest bit: a rower count of 4 gives
				// 5, while 5 stays 5.
				int num = 1 | data.rowerCount;
				new CircleRankOperation().sendRankNotice(1, data.mainCode, data.accountCode, num);
				
				ConfigurableDialog dialog = new ConfigurableDialog(layout.mContext, 0);
				dialog.setHint("\u7cdf\u7cd5\uff01\u9f99\u821f\u961f\u5458\u5df2\u62db\u52df\u6ee1\uff0c\u7b49\u4e0b\u6b21\u673a\u4f1a\u5427");
				if (!dialog.isShowing()) {
					dialog.show();
				}
				// Returning skips the toast at the end, so the dialog alone reports this code.
				return;
			} else if (code == 557) {
				int num = 1 | data.rowerCount;
				new CircleRankOperation().sendRankNotice(1, data.mainCode, data.accountCode, num);
				prompt = "\u9f99\u821f\u8d5b\u5df2\u7ed3\u675f";
			} else if (code == 570) {
				prompt = "\u65b0\u589e\u8bb0\u5f55\u5931\u8d25";
			} else {
				prompt = "\u52a0\u5165\u8239\u961f\u5931\u8d25";
			}
		}
		ToastUtil.toast(prompt);
	}

	/**
	 * The empty body means finishing the request adds no step beyond callbackProcess.
	 */
	@Override
	public void callbackFinish() {
		
	}

}
