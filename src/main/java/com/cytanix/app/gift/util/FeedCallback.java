/*
 * Handles the engine reply to GiftDialog.submitFeed. On result 0 with a map, it shows a success
 * toast and passes the map stored under key 651 to the dialog's result listener. Each listed error
 * code shows its own toast, and codes not in the switch show nothing.
 */
package com.cytanix.app.gift.util;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/** 提交新的喂养信息回调 */
class FeedCallback extends EngineCallback{
	
	final GiftDialog dialog; 
	
	FeedCallback(GiftDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap map) {
		// A zero result with a null map falls into the else branch, where no case matches, so no
		// message appears.
		if (result == 0 && map != null) {
			ToastUtil.toast("\u5582\u517b\u6210\u529f");
			// resultListener is used without a null check, so setResultListener must have been
			// called before this reply arrives.
			if (map != null) 
				dialog.resultListener.onResult(map.getCytanixMap(651));
		} else {
			switch (result) {
			case 542:// 鱼数不够
				ToastUtil.toast("\u9c7c\u6570\u4e0d\u591f");
				break;
			case 555:// 弃养或养成或者下架
				ToastUtil.toast("\u5f03\u517b\u6216\u517b\u6210\u6216\u8005\u4e0b\u67b6");
				break;
			case 567:// 添加喂养记录失败
				ToastUtil.toast("\u6dfb\u52a0\u5582\u517b\u8bb0\u5f55\u5931\u8d25--\u5b9e\u9645\u5df2\u5582\u517b");
				break;
			case 527:// 鱼崽不存在
				ToastUtil.toast("\u9c7c\u5d3d\u4e0d\u5b58\u5728");
				break;
			case 528:// 超过当天可喂养次数
				ToastUtil.toast("\u8d85\u8fc7\u5f53\u5929\u53ef\u5582\u517b\u6b21\u6570");
				break;
			case 537:// 鱼数不对
				ToastUtil.toast("\u9c7c\u6570\u4e0d\u5bf9");
				break;
			}
		}
	}
	
}
