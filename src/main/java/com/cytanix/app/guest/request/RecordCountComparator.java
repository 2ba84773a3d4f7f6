package com.cytanix.app.guest.request;

import com.cytanix.app.guest.model.TradeRecord;

import java.util.Comparator;

/**
 * Sorts TradeRecord objects by count through the raw Comparator interface.
 */
public class RecordCountComparator implements Comparator {

	/**
	 * Higher count first.
	 */
	public int compareByCount(TradeRecord a1, TradeRecord a2) {
		// Explicit comparisons instead of subtraction keep large long values from overflowing the
		// sign.
		return a1.count > a2.count ? -1 : a1.count < a2.count ? 1 : 0;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByCount((TradeRecord) lhs, (TradeRecord)rhs);
	}

}
