/*
 * Comparator that moves the logged-in account's entry ahead of every other entry and treats all
 * other pairs as equal.
 */
package com.cytanix.app.circle.circlework.query;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;

import java.util.Comparator;

class SelfFirstComparator implements Comparator {
	
	final CircleWorkSearchRankResultActivity activity;
	
	SelfFirstComparator(CircleWorkSearchRankResultActivity activity) {
		this.activity = activity;
	}
	
	public int compareSelfFirst(CytanixMap ogj1, CytanixMap obj2) {
		// The first argument is checked first, so two entries that both match the account compare
		// as -1.
		if (ogj1.getLong(48) == CytanixApp.getInstance().getAccountCode()) return -1;
		else if (obj2.getLong(48) == CytanixApp.getInstance().getAccountCode()) return 1;
		else  return 0;
	}

	@Override
	public int compare(Object object1, Object object2) {
		return compareSelfFirst((CytanixMap) object1, (CytanixMap) object2);
	}
}
