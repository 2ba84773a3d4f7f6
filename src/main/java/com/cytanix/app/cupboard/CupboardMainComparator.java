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
		// The long difference is cast to int, so a gap wider than the int range can flip the sign.
		return (int) (lhs.getLong(761) - rhs.getLong(761));
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareMaps((CytanixMap) lhs, (CytanixMap) rhs);
	}
}
