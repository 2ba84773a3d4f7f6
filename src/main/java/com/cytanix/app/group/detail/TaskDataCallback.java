/*
 * Handles a reply that carries the user's role in a task group as a byte array. A ContentReply
 * built for the group parses the bytes, and its bitsE value becomes the activity's role. Role -1,
 * missing bytes, or any code other than 0 or 1417 shows a data error and closes the screen. Code
 * 1417 sets role 1 and goes on to loadGroupData.
 */
package com.cytanix.app.group.detail;

import cn.cytanix.nemo.logic.request.ContentReply;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TaskDataCallback extends EngineCallback {

	final GroupDetailTaskActivity activity;

	TaskDataCallback(GroupDetailTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int code, CytanixMap reply) {
		if (code == 0 && reply != null) {
			byte[] replyByte = reply.getByteArray(2050);
			if (replyByte != null) {
				ContentReply contentReply = new ContentReply(activity.groupCode);
				contentReply.setData(replyByte);
				activity.role = contentReply.bitsE;
				if (activity.role == -1) {
					activity.toast("数据错误");
					activity.finish();
				} else {
					activity.loadGroupData();
				}
			} else {
				activity.toast("数据错误");
				activity.finish();
			}
		} else if (code == 1417) {
			activity.role = 1;
			activity.loadGroupData();
		} else {
			activity.toast("数据错误");
			activity.finish();
		}
	}

}
