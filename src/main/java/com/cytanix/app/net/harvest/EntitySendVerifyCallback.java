/*
 * Reports the outcome of a send request from the entity paper page. Success shows a toast and
 * disables rightButton with a waiting label so it cannot be pressed again; failures only show a
 * toast.
 */
package com.cytanix.app.net.harvest;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class EntitySendVerifyCallback extends EngineCallback {
	
	final FishNetHarvestEntityPaperFragment fragment;
	
	EntitySendVerifyCallback(FishNetHarvestEntityPaperFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void callbackProcess(int statusCode, CytanixMap dataMap) {
		if (statusCode == 0) {
			ToastUtil.toast("发送成功");
			fragment.rightButton.setText("等待验证");
    		fragment.rightButton.setEnabled(false);
        } else {
        	// Codes 338 and 527 get their own messages; any other code is shown with its number.
        	switch (statusCode) {
			case 338:
				ToastUtil.toast("数据插入失败");
				break;
			case 527:
				ToastUtil.toast("该好友已经存在");
				break;
			default:
				ToastUtil.toast("请求失败,statusWord=" + statusCode);
				break;
			}
        }
	}

}
