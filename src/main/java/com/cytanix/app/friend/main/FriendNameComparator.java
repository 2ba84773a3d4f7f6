package com.cytanix.app.friend.main;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * 按名称排序, 无名称的靠后
 */
class FriendNameComparator implements Comparator<Object> {
	
	final FriendDataManager manager;
	
	FriendNameComparator(FriendDataManager manager) {
		this.manager = manager;
	}

	private String leftName;
	private String rightName;
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareNames((CytanixMap)lhs, (CytanixMap)rhs);
	}
	
	/**
	 * A null name sorts last; when both names are null, they compare as equal.
	 */
	public int compareNames(CytanixMap lhs, CytanixMap rhs) {
		leftName = lhs.getString(256);
		rightName = rhs.getString(256);
		if (null == leftName) {
			return null == rightName ? 0 : 1;
		}
		
		if (null == rightName) {
			return -1;
		}
		
		return leftName.compareTo(rightName);
	}

}
