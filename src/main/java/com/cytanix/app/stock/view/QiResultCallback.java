/*
 * Toasts the outcome of the playGame request according to its status word, with a generic failure
 * message for any unlisted code.
 */
package com.cytanix.app.stock.view;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class QiResultCallback extends EngineCallback {
	
	final QiClickListener owner;

	QiResultCallback(QiClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void callbackProcess(int statuCode, CytanixMap results) {
		switch(statuCode) {
		case 0:
			owner.activity.toast("打气成功");
			break;
			
		case 542:
			owner.activity.toast("您的气数量不够，不能打气");
			break;
			
		case 527:
			owner.activity.toast("您已经打过气了");
			break;
			
		default:
			owner.activity.toast("打气失败");
		}
		// This call sits outside the switch, so the owning listener's dialog is dismissed whatever
		// the status.
		owner.dialog.dismiss();
	}

}
