package com.cytanix.app.category;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class RankFiveTimeComparator implements Comparator {

	final RankFiveLoadCallback owner;
	
	RankFiveTimeComparator(RankFiveLoadCallback owner) {
		this.owner = owner;
	}
	
	
	public int compareTime(CytanixMap m1, CytanixMap m2) {
		
		int result = 0;
		// Sorts ascending by key 656; the long values are compared directly, so large gaps keep
		// their sign.
		long t1 = m1.getLong(656);
		long t2 = m2.getLong(656);
		result = t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
		
		return result;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareTime((CytanixMap) lhs, (CytanixMap) rhs);
	}

}
