/*
 * Watches SMS content for changes and, on each one, has the activity re-read the newest matching
 * message, so several notifications just refill the code field. Notifications run on the handler
 * given at construction.
 */
package com.cytanix.app.login.verify;

import android.database.ContentObserver;
import android.os.Handler;

class SmsObserver extends ContentObserver {
	
	final AccountProtectActivity activity;

	SmsObserver(AccountProtectActivity activity, Handler handler) {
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

		activity.readSmsCode();
	}
	
}
