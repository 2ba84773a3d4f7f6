/*
 * Reports the outcome of an exchange request on the admin scan screen. Result 0 toasts success and
 * closes it. Codes 532, 2688 and 542 each get their own message, and any other code is toasted
 * with its number, leaving the screen open.
 */
package com.cytanix.app.ticket.scan;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 兑换结果
 */
class ExchangeResultCallback extends EngineCallback {
	
	final AdminScanResultActivity activity;
	
	ExchangeResultCallback(AdminScanResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap rMap) {
			if(resultCode == 0) {
				activity.toast("兑换成功");
				activity.finish();
			}else {
				switch (resultCode) {
				case 532:
					activity.toast("该银鱼二维码已使用，请重新生成二维码");
					break;
				case 2688:
					activity.toast("您没有鱼票管理员权限");
					break;
				case 542:
					activity.toast("鱼数不足");
					break;
				default:
					activity.toast("兑换失败", resultCode);
					break;
				}
			}
	}

}
