/*
 * Handles the login reply to a submitted code. Any non-zero code shows a message chosen by its
 * value. Code 0 with data stores the returned account values and opens the friend guide.
 */
package com.cytanix.app.login.verify;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.login.MessageDialog;

class AccountProtectCallback extends EngineCallback  {
	
	final AccountProtectActivity activity;
	
	AccountProtectCallback(AccountProtectActivity activity) {
		this.activity = activity;
	}

    @Override
    public void callbackProcess(int code, CytanixMap data) {
        // 522 shows an account-not-found toast and 1029 a wrong-code toast. 83 shows a dialog
        // saying verification is locked for 24 hours after three failures, and its button returns
        // to login. Any other code gets a generic failure toast.
        if (code != 0) {
            if (code == 522) {
                activity.toast("账号不存在！", code);
            } else if (code == 83) {  // 验证错误3次后的提示，让用户使用常用手机 登录
                final MessageDialog dialog = new MessageDialog(activity, 0);
                dialog.setMessage("验证错误3次,24小时内无法在进行登录验证。请使用您的常用手机登录!");
                dialog.setPositiveText("知道了");
                dialog.setPositiveListener(new ConfirmLoginClickListener(this, dialog));
            }else if(code == 1029) {
                activity.toast("验证码错误！", code);
            } else {
                activity.toast("登录失败，请稍后重试！", code);
            }
            return;
        }
        
        // Values under keys 48, 52 (a list), 660 and -31232 go to the application, and key 696
        // becomes the FirstLoginFlag extra. A null map is treated as a failure.
        if (null != data) {
            activity.mApplication.setAccountCode(data.getLong(48), data.getList_Long(52), 
            		data.getLong(660), data.getLong(-31232));
            activity.startFriendActivity(data.getLong(696));
        } else {
            activity.toast("登录失败，请稍后重试！", code);
        }
    }
}
