/*
 * Orders row maps by ascending 656 value for RankFiveAdapter.addAndSort; compare casts both
 * arguments to CytanixMap, so the list may hold only those.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class TimeComparator implements Comparator {

	final RankFiveAdapter adapter;
	
	TimeComparator(RankFiveAdapter adapter) {
		this.adapter = adapter;
	}
	
	public int compareTime(CytanixMap one, CytanixMap other) {
		final long timeOne = one.getLong(656);
		final long timeOther = other.getLong(656);
		// Compared directly so that values far apart keep their order.
		return (timeOne < timeOther) ? -1 : ((timeOne == timeOther) ? 0 : 1);
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Equal values return 0, and Collections.sort is stable, so rows with the same value keep
		// their order from before the sort.
		return compareTime((CytanixMap) lhs, (CytanixMap) rhs);
	}

}
