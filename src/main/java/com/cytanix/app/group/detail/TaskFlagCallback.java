/*
 * Reads the pin flag from a successful reply. Any positive value at key 656 sets chatStick and
 * zero or below clears it, then the activity redraws the toggle. On failure the flag is left as it
 * was.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskFlagCallback extends EngineCallback {

	final GroupDetailTaskActivity activity;

	TaskFlagCallback(GroupDetailTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if (code == 0 && reply != null) {
			if (reply.getLong(656) > 0) {
				activity.chatStick = true;
			} else {
				activity.chatStick = false;
			}
			activity.refreshChatStick();
		}
	}

}
