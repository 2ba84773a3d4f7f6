/*
 * Reacts to the server reply to clearing the unread flag for one code on the group-assistant
 * screen; a nonzero result only shows a failure toast.
 */
package com.cytanix.app.letter.message;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.letter.data.LetterMessage;

class ClearUnreadCallback extends EngineCallback {
	
	final GroupAssistantMessageActivity activity;
	final long code;
	
	ClearUnreadCallback(GroupAssistantMessageActivity activity, long code) {
		this.activity = activity;
		this.code = code;
	}
	
	@Override
	public void callbackProcess(int result, CytanixMap responseMap) {
		if (result == 0) {
			activity.messageManager.clearNewFlag(code);
			// The screen closes when the list is empty or its only message has newFlag 0. finish()
			// does not return early, so the list is still copied and redrawn below.
			if (activity.messages.size() <= 1) {
				if (activity.messages.size() == 0) {
					activity.finish();
				} else if (activity.messages.get(0).newFlag == 0) {
					activity.finish();
				}
			}
			activity.messageManager.copyDataList(activity.messages);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.toast("清除未读标志失败");
		}
	}

}
