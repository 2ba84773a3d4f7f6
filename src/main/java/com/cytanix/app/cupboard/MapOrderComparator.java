/*
 * Orders nearby entries with the signed-in account first and the rest by the value under key 706,
 * ascending.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class MapOrderComparator implements Comparator {

	final CupboardNearbyAdapter owner;
	final CupboardNearbyActivity activity;
	private long firstCode;
	private long secondCode;
	
	MapOrderComparator(CupboardNearbyAdapter owner, CupboardNearbyActivity activity) {
		this.owner = owner;
		this.activity = activity;
	}
	
	public int compareMaps(CytanixMap map1, CytanixMap map2) {
		int result;
		
		firstCode = map1.getLong(48);
		// The own account sorts first whenever it is the first argument; the second argument is
		// checked only when the first is not the own account.
		if (firstCode == owner.activity.mApplication.getAccountCode()) {
			result = -1;
		} else {
			secondCode = map2.getLong(48);
			if (secondCode == owner.activity.mApplication.getAccountCode()) {
				result = 1;
			} else {
				// The two long values are compared directly, so any gap keeps its sign.
				result = Long.compare(map1.getLong(706), map2.getLong(706));
			}
		}
		
		return result;
	}

	@Override
	public int compare(Object object1, Object object2) {
		// This is a raw Comparator, so the casts throw ClassCastException if the list holds
		// anything but CytanixMap.
		return compareMaps((CytanixMap) object1, (CytanixMap) object2);
	}

}
