/*
 * Applies a friend-info broadcast to FriendDataManager's cached data and schedules a delayed
 * refresh. The CytanixString under "key" is handled only when its first code is 0. The matching
 * friendMaps entry gets the new name, thumb and seal values and has its icons reapplied. In each
 * group's key-675 list, the first member whose key-55 value equals the code is also updated.
 */
package com.cytanix.app.friend.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cn.cytanix.nemo.util.base.CytanixString;
import cn.cytanix.nemo.util.debug.DebugUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FriendInfoReceiver extends BroadcastReceiver {
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			CytanixString as = (CytanixString)intent.getSerializableExtra("key");
			if (as.getFirstCode() == 0) {
				long code = as.getCode();
				boolean changed = false;
				CytanixMap amFriend = manager.friendMaps.get(code);
				if (amFriend != null) {
					changed = true;
					amFriend.put(256, as.toString());
					amFriend.put(696, as.nameThumb);
					amFriend.put(1287, as.sealArray);
					manager.applyIcons(amFriend, false);
				}
				
				// 同时更新群成员列表中的好友
				int size = manager.groupMaps.size();
				if (size > 0) {
					// Exceptions while walking the groups are logged and swallowed, and changes
					// made before the failure still count toward changed.
					try {
						long keyGroup = 0L;
						ArrayList<CytanixMap> maps = null;
						CytanixMap group = null;
						CytanixMap friend = null;
						for (int j = 0; j < size; j++) {
							group = manager.groupMaps.valueAt(j);
							maps = group.getList_CytanixMap(675);
							if (maps != null && maps.size() > 0) {
								for (CytanixMap friendMap : maps) {
									keyGroup = friendMap.getLong(55);
									if (keyGroup == code) {
										friend = friendMap;
										if (amFriend != null) {
											changed = true;
											friend.put(256, amFriend.getString(269));
											friend.put(1287, amFriend.getIntArray(1));
										} else {
											changed = true;
											friend.put(256, as.toString());
										}
										// Stops at the first match in each group, so a code listed
										// twice in one group is updated only once.
										break;
									}
								}
							}
						}
					} catch (Exception e) {
						DebugUtil.printe("FriendAllListObj", "receive:" + e);
					}
				}
				if (changed) {
					if (manager.handler == null) {
						// Created lazily on the main looper and kept on the manager for later
						// broadcasts.
						manager.handler = new FriendInfoRefreshHandler(this, Looper.getMainLooper());
					}
					//为了避免受频繁广播的影响，需要做一个利用handler做延迟刷新
					manager.handler.removeMessages(0);
					// Pending message 0 was just removed, so a burst of broadcasts collapses into
					// one refresh 1500 ms after the last. When the count reaches exactly 3, the
					// refresh is sent at once.
					receiveCount++;//计数，第三次直接刷新而不延迟
					if (receiveCount == 3) {
						manager.handler.sendEmptyMessage(0);
					} else {
						manager.handler.sendEmptyMessageDelayed(0, 1500);
					}
				}
			}
		}
	}

	
	final FriendDataManager manager;
	
	int receiveCount;
	
	FriendInfoReceiver(FriendDataManager manager) {
		this.manager = manager;
	}

}
