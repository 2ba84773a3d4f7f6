/*
 * Receives the reply to the startup account-initialization request. When the callback finishes, it
 * removes the pending timeout task from the shared handler, so the retry in
 * LoginInitTimeoutRunnable is cancelled once a reply is done. The first reply it processes sets
 * isLoggingIn. A logged-in result updates the entity issuer and opens the guide target; otherwise
 * the saved accounts go to the login screen.
 */
package com.cytanix.app.login;

import android.content.Intent;
import android.os.Handler;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.friend.FriendHelper;

import java.util.ArrayList;

/**
 * 账号初始化回调
 *
 */
class InitLoginCallback extends EngineCallback{

	final AppstartActivity activity;
	final Runnable timeoutTask;
	final Handler handler;
	InitLoginCallback(AppstartActivity activity, Runnable timeoutTask, Handler handler) {
		this.activity = activity;
		this.timeoutTask = timeoutTask;
		this.handler = handler;
	}

	@Override
	public void callbackFinish() {
		super.callbackFinish();
		DebugUtil.print("AppstartActivity", "initLogin, 账号初始化指令执行回调");
		if(timeoutTask != null){
			handler.removeCallbacks(timeoutTask);
		}
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap args) {
		// The flag is checked and set before any branch, so while it stays set only one reply
		// drives navigation, even if the timeout retry sent a second request.
		if(activity.isLoggingIn){
			return;
		}
		activity.isLoggingIn = true;
		/**获取成功*/
		if (resultCode == 0 && args != null){
			//登录成功
			if(args.getLong(48) != 0){
				//更新发送者
				long version = args.getLong(815);
				// A zero version or a null code leaves the issuer's current value untouched.
				if(version != 0){
					CytanixApp.getInstance().getEntityIssuer().version = version;
				}
				byte[] code = args.getByteArray(651);
				if(code != null){
					CytanixApp.getInstance().getEntityIssuer().setCode(code);
				}
				Intent intent = new Intent(activity, FriendHelper.getGuideTargetClass());
				activity.startActivity(intent);
				activity.finish();
				
			}else{//账号信息为空
				//未登录，跳转到登陆页面
				ArrayList<CytanixMap> accountList = args.getList_CytanixMap(5);
				// With 0 under key 48, the list under key 5 (possibly null) and the long under key
				// 669 go to goToLogin; a nonzero result or null args instead sends null and 0.
				long checkAccountId = args.getLong(669);
				activity.goToLogin(accountList, checkAccountId);
			}
		/**获取失败*/
		}else{
			//未登录，跳转到登陆页面
			activity.goToLogin(null, 0L);
			DebugUtil.printe("AppstartActivity", "initLogin, 没有当前登录的账号也没有登录列表");
		}
	}

}
