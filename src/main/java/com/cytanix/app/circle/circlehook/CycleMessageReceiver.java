/*
 * Forwards the two platform broadcasts that the fragment registers for. The single-row action
 * redraws the list, and any other action is treated as a mention-count update. Missing extras read
 * as 0.
 */
package com.cytanix.app.circle.circlehook;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CycleMessageReceiver extends BroadcastReceiver {
	final CycleHookFragment fragment;
	
	CycleMessageReceiver(CycleHookFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String curAction = intent.getAction();
		if("com.cytanix.app.hook_update_sigle_raw".equals(curAction)) {
			long userId = intent.getLongExtra("code", 0);
			fragment.refreshItem(userId);
		} else {
			int atMsgCount = intent.getIntExtra("count", 0);
			long code = intent.getLongExtra("code", 0);
			fragment.updateAtCount(atMsgCount, code);
		}
	}
}
