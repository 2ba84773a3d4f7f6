/*
 * Orders rank entries by the value under key 696 from high to low, and on a tie by key 697 from
 * low to high. For example, entries with 696 values of 90 and 80 put the 90 first.
 */
package com.cytanix.app.circle.circlework.query;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class RankComparator implements Comparator {
	
	final CircleWorkSearchRankResultActivity activity;
	
	RankComparator(CircleWorkSearchRankResultActivity activity) {
		this.activity = activity;
	}
	
	public int compareRank(CytanixMap ogj1, CytanixMap obj2) {
		int re = -1;
		if (ogj1.getLong(696) <= obj2.getLong(696)) {
			if (ogj1.getLong(696) < obj2.getLong(696)) {
				re = 1;
			} else {
				if (ogj1.getLong(697) > obj2.getLong(697)) {
					re = 1;
				} else if (ogj1.getLong(697) >= obj2.getLong(697)) {
					re = 0;
				}
			}
		}
		return re;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareRank((CytanixMap) object1, (CytanixMap) object2);
	}
}
