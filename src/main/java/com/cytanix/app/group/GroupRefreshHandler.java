/*
 * Main-thread handler for GroupChangeReceiver's batched refresh. It resets the pending count so
 * the next burst counts from zero, then notifies the listener with null.
 */
package com.cytanix.app.group;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GroupRefreshHandler extends Handler {
	
	final GroupChangeReceiver receiver;
	
	GroupRefreshHandler(GroupChangeReceiver receiver, Looper mainLooper) {
		super(mainLooper);
		this.receiver = receiver;
	}
	
	@Override
	public void handleMessage(Message msg) {
		this.receiver.pendingCount = 0;
		this.receiver.manager.resultListener.onGroupsLoaded(null);//刷新群资料时不需要传参数
	}
	
}
