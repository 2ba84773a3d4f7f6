/*
 * Completes a logout whatever the error code: it resets the account, then restarts at
 * AppstartActivity with CLEAR_TOP and a logout flag.
 */
package com.cytanix.app.setup;

import android.content.Intent;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.login.AppstartActivity;

class LogoutCallback extends EngineCallback {

    final LogoutClickListener outer;

    LogoutCallback(LogoutClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void callbackProcess(int errorCode, CytanixMap message) {
        // The account is reset before the new activity starts, so the start screen sees the
        // cleared state.
        outer.dialog.activity.mApplication.resetAccount();

        Intent intent = new Intent(outer.dialog.activity, AppstartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("logout", true);
        outer.dialog.activity.startActivity(intent);
    }
}
