/*
 * Forwards a broadcast's count and code extras to the fragment; when an extra is missing, 0 is
 * passed for it.
 */
package com.cytanix.app.circle.circlerank;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CountReceiver extends BroadcastReceiver {
	final CycleMainFragment fragment;

	CountReceiver(CycleMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			fragment.setMessageCount(intent.getIntExtra("count", 0), intent.getLongExtra("code", 0));
		}
	}
}
