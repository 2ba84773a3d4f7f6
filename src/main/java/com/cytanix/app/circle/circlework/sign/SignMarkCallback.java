/*
 * Reports the result of a late-mark request made from ConfirmLateClickListener. Only code 0
 * changes data: it toasts success and marks the record with kind 2 through the adapter. Code 1794
 * reports that the day's clock-in was already marked. Three other known codes get their own
 * toasts, and anything else gets a generic failure.
 */
package com.cytanix.app.circle.circlework.sign;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class SignMarkCallback extends EngineCallback {

	final ConfirmLateClickListener owner;
	
	SignMarkCallback(ConfirmLateClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void callbackProcess(int err, CytanixMap map) {
		switch (err) {
		case 0:
			owner.parent.adapter.activity.toast("标记成功");
			owner.parent.adapter.markRecord(2, owner.clockInfo);
			break;
		case 1794:
			owner.parent.adapter.activity.toast("该成员当日打卡已被标记迟到，不可再次标记");
			break;
		case 522://操作者不存在
			owner.parent.adapter.activity.toast("操作者不存在");
			break;
		case 523://迟到者不存在
			owner.parent.adapter.activity.toast("迟到者不存在");
			break;
		case 2688://权限不足
			owner.parent.adapter.activity.toast("权限不足");
			break;
		default:
			owner.parent.adapter.activity.toast("标记失败");
			break;
		}
	}

}
