/*
 * Handles the result of the request sent from the dialog's confirm listener: it shows a toast,
 * empties the message list only on success, and then closes the dialog.
 */
package com.cytanix.app.circle.circlerank;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ClearCallback extends EngineCallback {

	final ClearClickListener source;
	
	ClearCallback(ClearClickListener source) {
		this.source = source;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap resultMap) {
		// A code of 0 counts as success, and any other code is a failure.
		if (code == 0) {
			source.activity.toast("清空列表成功");
			source.activity.adapter.getMessages().clear();
			source.activity.adapter.notifyDataSetChanged();
		} else {
			source.activity.toast("清空列表失敗");
		}
		// The dialog closes on both outcomes.
		source.source.dismiss();
	}
	
}
