/*
 * Orders friend maps for FriendListController's sorted list. When selfFirst is set, the map whose
 * key 48 equals the app's own account code comes first. All other maps sort by the order value
 * (290), then by the index value (693); FriendListController.addFriends writes both.
 */
package com.cytanix.app.friend.main;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class FriendComparator implements Comparator {

	final FriendListController owner;

	FriendComparator(FriendListController controller) {
		this.owner = controller;
	}

	private long code;
	private long otherCode;
	private int diff;

	/**
	 * Example: orders 0 and 1 give -1, so order-0 batches lead; with equal orders, indexes 3 and 5
	 * give -2, so the earlier-added entry comes first.
	 */
	public int compareMaps(CytanixMap aMap, CytanixMap bMap) {
            if (owner.selfFirst) {
                code = aMap.getLong(48);
                if (code == owner.app.getAccountCode()) {
                    return -1;
                }

                otherCode = bMap.getLong(48);
                if (otherCode == owner.app.getAccountCode()) {
                    return 1;
                }
            }

            diff = (int) (aMap.getLong(290) - bMap.getLong(290));
            if (diff != 0) {//如果order不同, 直接按照order大小来排
                return diff;
            } else {//order相同, 按索引排
                return (int) (aMap.getLong(693) - bMap.getLong(693));
            }
	}

	@Override
	public int compare(Object aMap, Object bMap) {
		return compareMaps((CytanixMap)aMap, (CytanixMap)bMap);
	}
}
