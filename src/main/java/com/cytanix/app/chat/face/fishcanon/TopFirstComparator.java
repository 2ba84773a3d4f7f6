/*
 * Sorts entries by pin time (field 1688), newest first, and breaks ties by field 48 ascending.
 */
package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class TopFirstComparator implements Comparator {
	
	final FishDictionaryLoader owner;

	TopFirstComparator(FishDictionaryLoader loader) {
		owner = loader;
	}

	private int diff = 0;

	public int compareByTop(CytanixMap mapLeft, CytanixMap mapRight) {
		// The pin timestamps are compared as longs, newest first.
		diff = Long.compare(mapRight.getLong(1688), mapLeft.getLong(1688));
		if (diff != 0) {
			return diff;
		} else {
			// Ties fall back to field 48 with the smaller value first; e.g. values 3 and 7 give
			// -4.
			return (int) (mapLeft.getLong(48) - mapRight.getLong(48));
		}
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByTop((CytanixMap) lhs, (CytanixMap) rhs);
	}
}
