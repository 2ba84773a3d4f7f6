/*
 * Engine callback that only reports failure: a nonzero error code shows a toast saying that
 * clearing the unread flag failed, and success does nothing.
 */
package com.cytanix.app.letter;

import cn.cytanix.nemo.util.ToastUtil;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ClearFlagFailCallback extends EngineCallback {

	final LetterAdapter adapter;
	
	ClearFlagFailCallback(LetterAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if (errorCode != 0)
			ToastUtil.toast("清除未读标志失败");
	}

}
