/*
 * Handles the reply to GiftDialog.submitTouch. On result 0 or 65637 it adds ten per submitted
 * count to key 669 of the dialog's info and hands the updated info to the result listener. Other
 * codes show an error toast.
 */
package com.cytanix.app.gift.util;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** (默认)摸鱼/魔法摸鱼回调 */
class FeedResultCallback extends EngineCallback {
	
	final int count;// 喂养次数
	final GiftDialog dialog; 
	
	FeedResultCallback(GiftDialog dialog, int count) {
		this.dialog = dialog;
		this.count = count;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap map) {
		if (result == 0 || result == 65637) {
			ToastUtil.toast("\u5582\u517b\u6210\u529f");
			// The local count shadows the field, and this.count is the submitted number. Example:
			// 30 stored with 3 touches becomes 30 + 3 * 10 = 60.
			long count = dialog.info.getLong(669);
			dialog.info.put(669, count + this.count * 10);
			dialog.resultListener.onResult(dialog.info);
		} else {
			switch (result) {
			case 542:// 鱼数不够
				ToastUtil.toast("\u9c7c\u6570\u4e0d\u591f");
				break;
			case 555:// 该鱼崽不存在
				ToastUtil.toast("\u8be5\u9c7c\u5d3d\u4e0d\u5b58\u5728");
				break;
			// Unlisted codes pass the raw result to the toast so it can be shown with the message.
			default:
				ToastUtil.toast("\u5582\u517b\u5931\u8d25", result);
				break;
			}
		}
	}
	
}
