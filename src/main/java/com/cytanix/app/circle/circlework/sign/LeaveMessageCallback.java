/*
 * Reports the notice request's outcome. On err 0 it toasts success and marks the record with kind
 * 1 through the adapter. Any other code only toasts failure and leaves the record unchanged.
 */
package com.cytanix.app.circle.circlework.sign;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LeaveMessageCallback extends EngineCallback {

	final LeaveConfirmClickListener owner;
	
	LeaveMessageCallback(LeaveConfirmClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void callbackProcess(int err, CytanixMap map) {
		switch (err) {
		case 0:
			owner.owner.owner.activity.toast("留意成功");
			owner.owner.owner.markRecord(1, owner.item);
			break;
		default:
			owner.owner.owner.activity.toast("留意失败");
			break;
		}
	}

}
