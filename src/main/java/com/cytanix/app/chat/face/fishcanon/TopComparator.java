package com.cytanix.app.chat.face.fishcanon;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * Orders by pin time only, descending. The long values are compared without narrowing.
 */
class TopComparator implements Comparator {
	
	final FishDictionaryLoader owner;

	TopComparator(FishDictionaryLoader loader) {
		owner = loader;
	}

	public int compareTop(CytanixMap mapLeft, CytanixMap mapRight) {
		return Long.compare(mapRight.getLong(1688), mapLeft.getLong(1688));
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareTop((CytanixMap) lhs, (CytanixMap) rhs);
	}
}
