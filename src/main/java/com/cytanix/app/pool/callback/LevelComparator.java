package com.cytanix.app.pool.callback;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * Orders maps by key 692 from highest to lowest, with equal values comparing as 0. It compares
 * rather than subtracting, so large long values cannot overflow the result.
 */
class LevelComparator implements Comparator<CytanixMap> {
	
	final FishListCallback owner;
	
	LevelComparator(FishListCallback owner) {
		this.owner = owner;
	}

	@Override
	public int compare(CytanixMap lhs, CytanixMap rhs) {
		if (lhs.getLong(692) > rhs.getLong(692)) {
			return -1;
		} else if (lhs.getLong(692) < rhs.getLong(692)) {
			return +1;
		} else {
			return 0;
		}
	}
	
	
}
