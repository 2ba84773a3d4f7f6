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
		// Sorts ascending by key 656; the long difference is cast to int, so very large gaps can
		// flip sign.
		result = (int) (m1.getLong(656) - m2.getLong(656));
		
		return result;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareTime((CytanixMap) lhs, (CytanixMap) rhs);
	}

}
