/*
 * Casts both arguments to CytanixMap, so it only suits lists of those maps. The result passes
 * through the shared diff field, so one instance must not compare on two threads at once.
 */
package com.cytanix.app.friend.main;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * 先按1537字段从大到小, 相同时按713字段从小到大排序
 */
class FriendRankComparator implements Comparator<Object> {
	
	final FriendDataManager manager;
	
	FriendRankComparator(FriendDataManager manager) {
		this.manager = manager;
	}

	private int diff;
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareRankThenId((CytanixMap)lhs, (CytanixMap)rhs);
	}
	
	public int compareRankThenId(CytanixMap lhs, CytanixMap rhs) {
		// With key-1537 values 5 (lhs) and 3 (rhs), diff is -2 and lhs sorts first. When those are
		// equal, key-713 values 2 and 7 give -5.
		diff = (int)(rhs.getLong(1537) - lhs.getLong(1537));
		return diff != 0? diff : (int)(lhs.getLong(713) - rhs.getLong(713));
	}

}
