/*
 * Shows the result of a delete request from EntitySelectAdapter as a toast: a success message on
 * code 0, fixed messages for 517 and 522, and otherwise a generic failure message that carries the
 * code.
 */
package com.cytanix.app.circle.circlework.entityselect;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ExitCallback extends EngineCallback {

	final EntitySelectAdapter adapter;

	ExitCallback(EntitySelectAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void callbackProcess(int code, CytanixMap datas) {
		switch (code) {
		case 0:
			adapter.activity.toast("退出成功！");
			break;
        case 517:
            // 组织创建者，不允许退出组织
            adapter.activity.toast("退出失败，创建者不能退出！");
            break;
        case 522:
            // 不是该组织成员，不允许退出组织
            adapter.activity.toast("退出失败，不是该组织成员！");
            break;
        default:
            adapter.activity.toast("退出失败！", code);
            break;
        }
	}

}
