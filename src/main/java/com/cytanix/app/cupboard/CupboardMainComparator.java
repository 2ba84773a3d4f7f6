package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * Orders entries by ascending field 761.
 */
class CupboardMainComparator implements Comparator {

	final CupboardMainAdapter adapter;
	final CupboardMainActivity activity;
	
	CupboardMainComparator(CupboardMainAdapter adapter, CupboardMainActivity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}
	
	public int compareMaps(CytanixMap lhs, CytanixMap rhs) {
		// The two long values are compared directly, so any gap keeps its sign.
		return Long.compare(lhs.getLong(761), rhs.getLong(761));
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareMaps((CytanixMap) lhs, (CytanixMap) rhs);
	}
}
