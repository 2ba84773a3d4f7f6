/*
 * Forwards every broadcast it receives to the IntentCallback passed at construction; that callback
 * must not be null.
 */
package com.cytanix.app.friend.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallbackReceiver extends BroadcastReceiver {

	private IntentCallback listener;

	public CallbackReceiver(IntentCallback callback) {
		listener = callback;
	}

	@Override
	public void onReceive(Context context, Intent data) {
		listener.onIntentReceived(data);
	}
}
