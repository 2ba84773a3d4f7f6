package com.cytanix.app.guest.request;

import com.cytanix.app.guest.model.TradeRecord;

import java.util.Comparator;

/**
 * Sorts TradeRecord objects by amount through the raw Comparator interface.
 */
public class RecordAmountComparator implements Comparator {
	
	/**
	 * Higher amount first.
	 */
	public int compareByAmount(TradeRecord a1, TradeRecord a2) {
		return a1.amount > a2.amount ? -1 : a1.amount < a2.amount ? 1 : 0;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		// Both arguments must be TradeRecord instances, or the cast throws ClassCastException.
		return compareByAmount((TradeRecord) lhs, (TradeRecord) rhs);
	}

}
