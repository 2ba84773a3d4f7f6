/*
 * Handles the result of a logout request: it marks the application as logged out, clears the
 * account and shows a toast. It then starts AppstartActivity with the extra "logout" set to true
 * and finishes this activity.
 */
package com.cytanix.app.widgets;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.login.AppstartActivity;

class LogoutCallback extends EngineCallback {
    final CytanixActivity activity;
    
    LogoutCallback(CytanixActivity a) {
        activity = a;
    }
    
    @Override public void callbackProcess(int what, CytanixMap w) {
        activity.mApplication.setLoggedOut(true);
        activity.mApplication.resetAccount();
        activity.toast("退出成功", what); 
        Intent intent = new Intent(activity, AppstartActivity.class);
        // CLEAR_TOP brings forward an AppstartActivity already in the task and closes the
        // activities above it, instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("logout", true);
        activity.startActivity(intent);
        activity.finish();
    }
}
