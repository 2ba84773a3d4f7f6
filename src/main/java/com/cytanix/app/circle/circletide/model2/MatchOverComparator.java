package com.cytanix.app.circle.circletide.model2;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * Orders CytanixMap entries by the long under key 669, highest first. The owner is stored but
 * never read here.
 */
class MatchOverComparator implements Comparator {
	
	final MatchOverShare owner;
	
	MatchOverComparator(MatchOverShare owner) {
		this.owner = owner;
	}

	/**
	 * Descending order, so 9 sorts before 3 and equal values tie at 0.
	 */
	public int compareScore(CytanixMap m1, CytanixMap m2) {
		return m1.getLong(669) > m2.getLong(669) ? -1 
				: m1.getLong(669) < m2.getLong(669) ? 1 : 0;
	}

	@Override
	public int compare(Object object1, Object object2) {
		CytanixMap m1 = (CytanixMap) object1;
		CytanixMap m2 = (CytanixMap) object2;
		return compareScore(m1, m2);
	}
}
