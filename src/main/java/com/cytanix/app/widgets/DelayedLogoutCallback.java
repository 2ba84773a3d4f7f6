/*
 * Handles the result of a logout request: it shows a toast, marks the application as logged out
 * and clears the account. It then posts LogoutDelayTask on a Handler to run one second later, and
 * finishes the activity.
 */
package com.cytanix.app.widgets;

import android.os.Handler;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class DelayedLogoutCallback extends EngineCallback {
    final CytanixActivity activity;
    
    DelayedLogoutCallback(CytanixActivity a) {
        activity = a;
    }
    
    @Override public void callbackProcess(int what, CytanixMap w) {
        activity.toast("退出成功", what); 
        activity.mApplication.setLoggedOut(true);
        activity.mApplication.resetAccount();
		
        new Handler().postDelayed(new LogoutDelayTask(this), 1000);
        
        activity.finish();
    }
}
