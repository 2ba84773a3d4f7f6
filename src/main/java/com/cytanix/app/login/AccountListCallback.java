/*
 * Handles the reply to a request for earlier accounts. On result 0 with a non-null list under key
 * 5, it passes the list to LoginActivity and switches the screen to login type 3. Any nonzero
 * result shows a failure toast with the code.
 */
package com.cytanix.app.login;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

/**
 * 获取以前登录过的账号信息
 *
 */
class AccountListCallback extends EngineCallback{

	final LoginActivity activity;
	AccountListCallback(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap args) {
		/**获取成功*/
		if (resultCode == 0){
			if(args != null){
				ArrayList<CytanixMap> accountList = args.getList_CytanixMap(5);
				if(accountList != null){
					args.getLong(669);
					activity.parseAccountData(accountList);
					// The type is stored on the activity first, so setLayout and setOtherValue
					// both read the same mode; null args or a null list leave the screen unchanged
					// and show no toast.
					activity.mLoginType = 3;
					activity.setLayout(activity.mLoginType);
					activity.setOtherValue(activity.mLoginType);
				}
			}
		}else {
			if(resultCode == 65639){
				activity.toast("获取失败", resultCode);
			}else{
				activity.toast("获取失败", resultCode);
			}
		}
	}

}
