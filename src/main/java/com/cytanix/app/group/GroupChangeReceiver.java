/*
 * Keeps cached group names current. For each broadcast info with first code 0, it updates the
 * matching cached group in GroupManager and schedules a main-thread refresh. Refreshes are
 * batched: each broadcast replaces the pending delayed message, and the third in a row sends at
 * once.
 */
package com.cytanix.app.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class GroupChangeReceiver extends BroadcastReceiver {
	
	final GroupManager manager;
	
	/**
	 * Broadcasts received since the last refresh; GroupRefreshHandler resets it to 0.
	 */
	int pendingCount;
	
	GroupChangeReceiver(GroupManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			CytanixString info = (CytanixString) intent.getSerializableExtra("key");
			if (info.getFirstCode() == 0L) {
				CytanixMap group = manager.groupsByCode.get(info.getCode());
				if (group == null) return;
				// 缓存里的群基本信息使用新资料
				group.put(2307, info.toString());
				group.put(-30441, info.nameThumb);
				if (info.num > 0L) {
					group.put(706, info.num);
				}
				if (manager.handler == null) {
					manager.handler = new GroupRefreshHandler(this, Looper.getMainLooper());
				}
				// Example: three updates 500 ms apart each cancel the pending message; the third
				// is sent immediately, and the handler then resets the count.
				manager.handler.removeMessages(0);
				this.pendingCount++;
				if (this.pendingCount == 3) {// 累计3次立即刷新，否则延迟合并刷新
					manager.handler.sendEmptyMessage(0);
				} else {
					manager.handler.sendEmptyMessageDelayed(0, 1500);
				}
			}
		}
	}
	
}
