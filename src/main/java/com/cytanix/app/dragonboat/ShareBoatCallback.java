/*
 * Handles the reply to a share request: it hides the loading indicator, shows a toast on success,
 * and otherwise opens ShareFailureDialog with a text chosen by result code.
 */
package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.dialog.ShareFailureDialog;

class ShareBoatCallback extends EngineCallback {
	private JoinAdapter mAdapter;

	ShareBoatCallback(JoinAdapter adapter) {
		mAdapter = adapter;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		mAdapter.activity.hideLoading();

		if (resultCode == 0) {
			ToastUtil.toast("分享成功", resultCode);
		} else {
			// The default text covers every code not listed below; 517, 522, 557 and 554 replace
			// it.
			String hint = "通信失败，请稍后再试";
			if (resultCode == 517) {
				hint = "舵手或商家数据错误";
			} else if (resultCode == 522) {
				hint = "找不到对应赛事";
			} else if (resultCode == 557) {
				hint = "本船龙舟赛已结束";
			} else if (resultCode == 554) {
				hint = "今日已分享，请明天再分享";
			}
			ShareFailureDialog dialog = new ShareFailureDialog(mAdapter.activity, hint);
			dialog.show();
		}
	}
}
