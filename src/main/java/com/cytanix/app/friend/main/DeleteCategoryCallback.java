/*
 * Completes the delete started by DeleteConfirmListener and reaches the activity through that
 * listener. Code 0 toasts, sets result 257 and finishes, code 522 only toasts, and other codes are
 * ignored.
 */
package com.cytanix.app.friend.main;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DeleteCategoryCallback extends EngineCallback {
	
	final DeleteConfirmListener listener;
	
	DeleteCategoryCallback(DeleteConfirmListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap resultMap) {
		switch (resultCode) {
		case 0:
			listener.activity.toast("删除成功");
			listener.activity.setResult(257);
			listener.activity.finish();
			break;
		case 522:
			listener.activity.toast("分组code不存在");
			break;
		}
	}
}
