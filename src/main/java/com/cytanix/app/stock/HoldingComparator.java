/*
 * Orders holding maps by the value under key 692, largest first, so that StockListAdapter lists
 * its highest tiers at the top.
 */
package com.cytanix.app.stock;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class HoldingComparator implements Comparator {
	
	final StockListAdapter adapter;
	
	HoldingComparator(StockListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public int compareByStock(CytanixMap lhs, CytanixMap rhs) {
		// The arguments are swapped on purpose to get descending order: values 3 and 1 compare as
		// positive for (1, 3), so 3 sorts first.
		return Long.compare(rhs.getLong(692), lhs.getLong(692));
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByStock((CytanixMap) lhs, (CytanixMap) rhs);
	}

}
