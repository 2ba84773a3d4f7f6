/*
 * Runs when account initialization gets no reply in time. The first timeout clears isFirstLaunch,
 * reposts itself for 2 seconds later and resends the request. A second timeout removes itself and
 * opens the login screen with no accounts.
 */
package com.cytanix.app.login;

import android.os.Handler;

import cn.cytanix.nemo.util.debug.DebugUtil;

/**
 * 初始化账号超时
 *
 */
class LoginInitTimeoutRunnable implements Runnable{

	final AppstartActivity activity;
	final Handler handler;
	LoginInitTimeoutRunnable(AppstartActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	@Override
	public void run() {
		/**第一次超时，再发一次*/
		if(activity.isFirstLaunch){
			DebugUtil.printe("AppstartActivity", "initLogin, 第一次账号初始化指令没有执行回调并且超时");
			activity.isFirstLaunch = false;
			// Reposting before requestLogin gives the retry its own 2000 ms deadline.
			handler.postDelayed(this, 2*1000);
			activity.requestLogin(handler, this);
		}else{
			DebugUtil.printe("AppstartActivity", "initLogin, 第二次账号初始化指令没有执行回调并且超时");
			handler.removeCallbacks(this);
			activity.goToLogin(null, 0L);
		}
	}

}
