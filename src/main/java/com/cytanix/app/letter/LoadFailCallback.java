/*
 * Engine callback that shows a fetch-failed toast through the activity's own toast method whenever
 * the error code is nonzero; success is silent.
 */
package com.cytanix.app.letter;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LoadFailCallback extends EngineCallback {

	final LetterMessageBaseActivity activity;
	
	LoadFailCallback(LetterMessageBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int errorCode, CytanixMap data) {
		if (errorCode != 0)
			activity.toast("获取失败");
	}

}
