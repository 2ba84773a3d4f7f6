/*
 * Applies member name broadcasts to the manager's cached member maps and schedules a batched
 * redraw through a main-looper handler.
 */
package com.cytanix.app.group.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

/**
 * 接收群成员名片的广播
 *
 */
class GroupMemberInfoReceiver extends BroadcastReceiver {

	final MemberListManager controller;
	
	/**
	 * Updates received since the last redraw; the handler resets it to 0.
	 */
	int pendingUpdates;
	
	GroupMemberInfoReceiver(MemberListManager controller) {
		this.controller = controller;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			CytanixString name = (CytanixString) intent.getSerializableExtra("key");
			if (name.getFirstCode() == controller.groupCode) {
				CytanixMap member = controller.memberMap.get(name.getCode());
				if (member != null) {
					// Key 256 is the field the adapter shows as the member's name.
					member.put(256, name.toString());
					member.put(-30441, name.nameThumb);
					
					if (controller.refreshHandler == null) {
						controller.refreshHandler = new GroupMemberRefreshHandler(this, Looper.getMainLooper());
					}
					// Each update cancels the pending redraw. The third in a row redraws at once,
					// and the others wait 1500 ms, so a burst of two redraws 1.5 s after the
					// second arrives.
					controller.refreshHandler.removeMessages(0);

					pendingUpdates++;
					if (pendingUpdates == 3) {
						controller.refreshHandler.sendEmptyMessage(0);
					} else {
						controller.refreshHandler.sendEmptyMessageDelayed(0, 1500L);
					}
				}
			}
		}
	}
}
