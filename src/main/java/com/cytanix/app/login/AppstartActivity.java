/*
 * A splash screen that picks the login path. With logout=true in the intent, checkLogin runs at
 * once; otherwise AppstartRunnable is posted after one second. When hasLogin reads false,
 * checkLogin stores true, opens LoginActivity, queries a UUID with the device MAC, and submits an
 * account deletion. Otherwise it schedules a 3-second timeout runnable and submits an
 * account-entry request whose callback receives that runnable and its handler.
 */
package com.cytanix.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.cytanix.nemo.util.NetUtil;
import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsGeneral;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

public class AppstartActivity extends CytanixActivity {

    private final String tag = "AppstartActivity";

    Boolean isFirstLaunch = true;

    Boolean isLoggingIn = false;

    final void checkLogin() {
        Handler handler = null;
        Runnable loginInitTimeoutRunnable = null;
        if (!SettingSPUtil.getBoolean("hasLogin")) {
            SettingSPUtil.putBoolean("hasLogin", true);
            // Null account list and zero buffer value, as there are no stored accounts on this
            // path.
            loginWithAccounts(null, 0);
            super.submit(0, InsGeneral.ACCOUNT_DELETE, null, null);
        } else {
            handler = new Handler();
            loginInitTimeoutRunnable = new LoginInitTimeoutRunnable(this, handler);
            handler.postDelayed(loginInitTimeoutRunnable, 3000);
            requestLogin(handler, loginInitTimeoutRunnable);
        }
    }

    void requestLogin(Handler handler, Runnable loginInitTimeoutRunnable) {
        super.submit(0, InsGeneral.ACCOUNT_ENTRY, null, new InitLoginCallback(this, loginInitTimeoutRunnable, handler));
    }

    private void loginWithAccounts(ArrayList<CytanixMap> accountList, long bufferAccount) {

        SettingSPUtil.putBoolean("isShowVisitor", false);
        // goToLogin already calls finish, but the UUID query below is still submitted from this
        // instance.
        goToLogin(accountList, bufferAccount);
        // Captured just before the query and handed to its callback.
        long beforeTime = System.currentTimeMillis();

        CytanixMap requestMap = new CytanixMap();
        String macString = NetUtil.getMacAddrStrFromWifiInfo(mApplication);
        // Key 7 carries the MAC string, sent as empty when none is available.
        requestMap.put(7, macString == null ? "" : macString);
        super.submit(0, InsGeneral.QUERY_UUID, requestMap, new UuidRegisteredCallback(this, beforeTime));

    }

    void goToLogin(ArrayList<CytanixMap> accountList, long bufferAccount) {
        Intent intent = new Intent();
        intent.putExtra("goFrom", "AppstartActivity");
        intent.putExtra("accountList", accountList);
        intent.setClass(this, LoginActivity.class);
        // SINGLE_TOP reuses a LoginActivity already on top, and finish keeps the splash out of the
        // back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appstart);
        boolean loginError = false;
        Intent intent = getIntent();
        if (intent != null) {
            // A missing intent or extra leaves this false, taking the delayed path.
            loginError = intent.getBooleanExtra("logout", false);
        }
        if (loginError) {
            checkLogin();
        } else {
            AppstartRunnable appstartRunnable = new AppstartRunnable(this);
            new Handler().postDelayed(appstartRunnable, 1000);
        }
    }

    @Override
    protected void registerGeneralReceiver() {
        // Sends this broadcast in place of the base class's receiver registration.
        Intent generalReveiverIntent = new Intent("com.cytanix.app.genralReceiveAction");
        sendBroadcast(generalReveiverIntent);
    }
}
