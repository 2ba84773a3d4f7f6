/*
 * Main-looper handler that performs the receiver's batched redraw. It resets the counter, then
 * replaces the rows when the view is empty or appends otherwise, passing a null list in both
 * cases.
 */
package com.cytanix.app.group.member;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GroupMemberRefreshHandler extends Handler {
	
	final GroupMemberInfoReceiver receiver;
	
	GroupMemberRefreshHandler(GroupMemberInfoReceiver receiver, Looper looper) {
		super(looper);
		this.receiver = receiver;
	}
	
	@Override
	public void handleMessage(Message msg) {
		receiver.pendingUpdates = 0;
		if (receiver.controller.memberView.getMemberCount() == 0) {
			receiver.controller.memberView.setMembers(null);
		} else {
			receiver.controller.memberView.appendMembers(null);
		}
	}
	
}
