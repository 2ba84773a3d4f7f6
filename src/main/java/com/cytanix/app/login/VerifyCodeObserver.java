/*
 * Watches content changes for the forgot-password screen and, on each change, asks it to read the
 * verification code from SMS.
 */
package com.cytanix.app.login;

import android.database.ContentObserver;
import android.os.Handler;

class VerifyCodeObserver extends ContentObserver {
	
	final LoginForgetPwdActivity activity;
	
	VerifyCodeObserver(LoginForgetPwdActivity activity, Handler handler) {
		// The handler passed to super decides which thread onChange runs on.
		super(handler);
		this.activity = activity;
	}

	public boolean deliverSelfNotifications() {
		return super.deliverSelfNotifications();
	}

	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		// Every change notification triggers a read, whatever content changed.
		activity.readVerifyCodeFromSms();
	}
}
