package com.cytanix.app.guest.request;

import com.cytanix.app.guest.model.TradeRecord;

import java.util.Comparator;

/**
 * Sorts TradeRecord objects by startTime through the raw Comparator interface.
 */
public class RecordDateComparator implements Comparator {

	/**
	 * Newer startTime first.
	 */
	public int compareByDate(TradeRecord a1, TradeRecord a2) {
		return a1.startTime > a2.startTime ? -1 : a1.startTime < a2.startTime ? 1 : 0;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		// Both arguments must be TradeRecord instances, or the cast throws ClassCastException.
		return compareByDate((TradeRecord)lhs, (TradeRecord)rhs);
	}

}
