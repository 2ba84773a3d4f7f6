/*
 * Turns the engine's reply to a boat share into one toast: 0 reports success, five known codes
 * each get their own message, and any other code gets a generic failure message.
 */
package com.cytanix.app.dragonboat.select;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ShareResultCallback extends EngineCallback {

	final BoatShareGroupSelectModel model;
	
	ShareResultCallback(BoatShareGroupSelectModel model) {
		this.model = model;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		model.mActivity.hideLoading();
		if (resultCode == 0) {
			ToastUtil.toast("分享成功", resultCode);
		} else if (resultCode == 517) {
			ToastUtil.toast("舵手或商家数据错误");
		} else if (resultCode == 522) {
			ToastUtil.toast("找不到对应赛事");
		} else if (resultCode == 557) {
			ToastUtil.toast("本船龙舟赛已结束");
		} else if (resultCode == 518) {
			ToastUtil.toast("群号错误");
		} else if (resultCode == 554) {
			ToastUtil.toast("今日已分享，请明天再分享");
		} else {
			ToastUtil.toast("分享失败");
		}
		// Runs for every result code after loading is hidden, so the selection screen never stays
		// open after a reply.
		model.mActivity.finish();
	}

	@Override
	public void callbackFinish() {}
}
