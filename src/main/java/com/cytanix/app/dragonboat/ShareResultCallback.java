package com.cytanix.app.dragonboat;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.dragonboat.dialog.ShareFailureDialog;

/**
 * Reports the outcome of a share request. Code 0 shows a success toast. Codes 517, 522, 554 and
 * 557 map to their own messages, and any other code gets the generic communication-failure text in
 * a failure dialog.
 */
class ShareResultCallback extends EngineCallback {
	
	final MatchPagerAdapter adapter;
	
	ShareResultCallback(MatchPagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void callbackProcess(int protocolCode, CytanixMap data) {
		// Loading is hidden before branching, so it clears on failure as well as on success; the
		// reply data is never read.
		adapter.activity.hideLoading();
		if (protocolCode == 0) {
			ToastUtil.toast("分享成功", protocolCode);
		} else {
			String content = "";
			switch (protocolCode) {
				case 517:
					content = "舵手或商家数据错误";
					break;
				case 522:
					content = "找不到对应赛事";
					break;
				case 557:
					content = "本船龙舟赛已结束";
					break;
				case 554:
					content = "今日已分享，请明天再分享";
					break;
				default:
					content = "通信失败，请稍后再试";
					break;
			}
			ShareFailureDialog dialog = new ShareFailureDialog(adapter.activity, content);
			dialog.show();
		}
	}
}
