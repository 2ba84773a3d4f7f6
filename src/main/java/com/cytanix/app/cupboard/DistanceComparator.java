/*
 * Orders entity maps by the distance stored under key 779, where 0 means no distance is known;
 * entries without a distance sort after every entry that has one.
 */
package com.cytanix.app.cupboard;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class DistanceComparator implements Comparator<CytanixMap> {
	
	final EntityListAdapter adapter;
	final CupboardEntityActivity activity;
	
	private long distance;
	private long otherDistance;

	DistanceComparator(EntityListAdapter adapter, CupboardEntityActivity activity) {
		this.adapter = adapter;
		this.activity = activity;
	}

	public int compareDistance(CytanixMap map1, CytanixMap map2) {
		distance = map1.getLong(779);
		if (distance == 0) {
			// 无距离的排在后面，两者都无距离时视为相等
			return map2.getLong(779) == 0 ? 0 : 1;
		}
		otherDistance = map2.getLong(779);
		if (otherDistance == 0) {
			return -1;
		}
		// Example: 500 against 200 gives 300, so the map at 200 sorts first.
		return (int) (map1.getLong(779) - map2.getLong(779));
	}
	
	@Override
	public int compare(CytanixMap lhs, CytanixMap rhs) {
		return compareDistance(lhs, rhs);
	}
	
}
