/*
 * Completes logout whatever code the engine returns: it resets account data through the listener's
 * activity, then ends the process.
 */
package com.cytanix.app;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class LogoutCallback extends EngineCallback {

	final LogoutClickListener listener;

	LogoutCallback(LogoutClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void callbackProcess(int code, CytanixMap result) {
		// 重置账户资料
		listener.activity.mApplication.resetAccount();
		
		// 退出进程
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}
