package com.cytanix.app.guest.request;

import com.cytanix.app.guest.model.TradeSummary;

import java.util.Comparator;

public class SummaryStatusComparator implements Comparator{


	/**
	 * Returns -1 when b1's status is higher, 1 when it is lower and 0 otherwise.
	 */
	public int compareByStatus(TradeSummary b1, TradeSummary b2) {
		return b1.status > b2.status ? -1 : b1.status < b2.status ? 1 : 0;
	}
	

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByStatus((TradeSummary) lhs, (TradeSummary) rhs);
	}

}
