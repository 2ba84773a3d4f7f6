/*
 * Maps a share result code to a toast: 0 succeeds and 519 gets a fixed message. 517, 518, 542 and
 * unknown codes append the numeric code to their text; e.g. code 600 shows the generic failure
 * text followed by 600.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ShareResultCallback extends EngineCallback {

	final ShareClickListener host;

	ShareResultCallback(ShareClickListener listener) {
		host = listener;
	}

	@Override
	public void callbackProcess(int funcode, CytanixMap result) {
		switch (funcode) {
		case 0:
			ToastUtil.toast("分享成功");
			break;
		case 517:
			ToastUtil.toast("108到菜的管理编码范围" + funcode);
			break;
		case 518:
			ToastUtil.toast("找不到菜" + funcode);
			break;
		case 519:
			ToastUtil.toast("您的吃货表情还未被领取，24h后才能重新发送");
			break;
		case 542:
			ToastUtil.toast("菜鱼不足" + funcode);
			break;
		default:
			ToastUtil.toast("分享失败" + funcode);
			break;
		}
	}
}
