/*
 * Broadcast receiver tied to one forgot-password activity. Any broadcast delivered to it finishes
 * that activity.
 */
package com.cytanix.app.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the forgot-password screen once the new password is set (action_forgetpwd_close).
 */
class ForgetPwdCloseReceiver extends BroadcastReceiver {
	final LoginForgetPwdActivity activity;

	ForgetPwdCloseReceiver(LoginForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent is not inspected, so the filter used at registration alone decides which
		// broadcasts close the screen.
		activity.finish();
	}
}
