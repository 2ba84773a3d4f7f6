/*
 * Orders NetHarvestInfo records by time, newest first, with equal times comparing as 0.
 */
package com.cytanix.app.net.visitor;

import com.cytanix.app.net.boat.NetHarvestInfo;

import java.util.Comparator;

public class VisitorItemComparator implements Comparator {

	@Override
	public int compare(Object _1, Object _2) {
		return compareItems((NetHarvestInfo) _1, (NetHarvestInfo) _2);
	}
	
	public int compareItems(NetHarvestInfo _1, NetHarvestInfo _2) {
		// Uses comparisons rather than subtraction, so the sign cannot overflow.
		return _1.time > _2.time ? -1 : _1.time < _2.time ? 1 : 0;
	}
	
}
