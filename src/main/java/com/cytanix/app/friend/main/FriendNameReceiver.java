/*
 * Applies name broadcasts to FriendListController's entries and batches the list refreshes that
 * follow.
 */
package com.cytanix.app.friend.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class FriendNameReceiver extends BroadcastReceiver {

	final FriendListController owner;
	
	int pendingCount;
	
	FriendNameReceiver(FriendListController controller) {
		this.owner = controller;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onReceive(Context context, Intent data) {
		if(data != null) {
			CytanixString cytanixString = (CytanixString) data.getSerializableExtra("key");
			//第一标识为零时才更新列表项
			if(cytanixString.getFirstCode() == 0) {
				long accountCode = cytanixString.getCode();
				CytanixMap cytanixMap = owner.friendMaps.get(accountCode);
				if(cytanixMap != null) {
					cytanixMap.put(256, cytanixString.toString());
					cytanixMap.put(696, cytanixString.nameThumb);
					cytanixMap.put(1287, cytanixString.sealArray);
					
					owner.applyIcons(cytanixMap, false);

					if (owner.handler == null) {
						// Created lazily on the main looper and kept on the controller so destroy
						// can drop pending refreshes.
						owner.handler = new RefreshHandler(this, Looper.getMainLooper());
					}

					// Each update cancels the pending refresh. The third update since the last
					// flush refreshes at once; otherwise the refresh fires 1.5 s after the latest
					// update. For example, two updates 1 s apart produce a single refresh 1.5 s
					// after the second.
					owner.handler.removeMessages(0);
					
					pendingCount++;
					if (pendingCount == 3) {
						owner.handler.sendEmptyMessage(0);
					} else {
						owner.handler.sendEmptyMessageDelayed(0, 1500);
					}
				}
			}
		}
	}
}
