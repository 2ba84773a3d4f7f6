/*
 * Receives intents forwarded by a broadcast receiver such as CallbackReceiver.
 */
package com.cytanix.app.friend.main;

import android.content.Intent;

public interface IntentCallback {

	void onIntentReceived(Intent data);
}
