/*
 * Shows the group notice from key 259 of the reply and accepts code 65637 like 0. On other codes,
 * or a null reply, the current notice is left as shown.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskNoticeCallback extends EngineCallback {

	final GroupDetailTaskActivity activity;

	TaskNoticeCallback(GroupDetailTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if ((code == 0 || code == 65637) && reply != null) {
			String notice = reply.getString(259);
			activity.setGroupSign(notice);
		}
	}

}
