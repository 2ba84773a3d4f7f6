/*
 * Watches for content changes for the registration screen; each onChange it receives makes the
 * activity try to read the verification code from SMS. onChange is delivered on the handler passed
 * to the constructor.
 */
package com.cytanix.app.login;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * 读取短信内容
 *
 */
class SmsContentObserver extends ContentObserver {
	
	final RegisterActivity activity;
	SmsContentObserver(RegisterActivity activity, Handler handler) {
		super(handler);
		this.activity = activity;
	}
	
	@Override
	public boolean deliverSelfNotifications() {
		return super.deliverSelfNotifications();
	}
	
	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		activity.readVerifyCodeFromSms();
	}
}
