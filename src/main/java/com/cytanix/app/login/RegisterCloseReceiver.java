/*
 * Broadcast receiver tied to one register activity. Any broadcast delivered to it finishes that
 * activity.
 */
package com.cytanix.app.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes the register screen once registration is done (action_register_close).
 */
class RegisterCloseReceiver extends BroadcastReceiver {
	final RegisterActivity activity;

	RegisterCloseReceiver(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent is not read, so only the registration filter limits which broadcasts close
		// the screen.
		activity.finish();
	}
}
