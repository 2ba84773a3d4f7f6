package com.cytanix.app.stock;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * Puts a higher rank value first.
 */
class HoldingComparator implements Comparator {
	
	final StockListAdapter adapter;
	
	HoldingComparator(StockListAdapter adapter) {
		this.adapter = adapter;
	}
	
	public int compareByStock(CytanixMap lhs, CytanixMap rhs) {
		// Never returns 0; equal ranks return -1, so the order of equal items is not fixed.
		return lhs.getLong(692) >= rhs.getLong(692) ? -1 : 1;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByStock((CytanixMap) lhs, (CytanixMap) rhs);
	}

}
