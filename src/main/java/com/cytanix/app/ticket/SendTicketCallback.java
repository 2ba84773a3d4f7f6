/*
 * On success it toasts, sets result code 100 and finishes the activity; code 537 only toasts a
 * failure, and any other code gives no feedback.
 */
package com.cytanix.app.ticket;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SendTicketCallback extends EngineCallback {

	final TicketMainActivity activity;
	
	SendTicketCallback(TicketMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap receive) {
		if(resultCode == 0){
			ToastUtil.toast("送鱼票成功,该桌子成员被重置");
			activity.setResult(100);
			activity.finish();
		}else if(resultCode == 537){
			ToastUtil.toast("条件不符，送鱼票失败");
		}
	}

}
