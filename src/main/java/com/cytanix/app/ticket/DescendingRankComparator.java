/*
 * Orders shop maps by their key 760 value, largest first.
 */
package com.cytanix.app.ticket;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

/**
 * 根据排名降序
 */
class DescendingRankComparator implements Comparator{

	final ShopListLoader activity;
	
	DescendingRankComparator(ShopListLoader activity){
		this.activity = activity;
	}
	
	public int compareByRank(CytanixMap shop1, CytanixMap shop2) {
		// Returns shop2 minus shop1, so for values 5 and 9 the result 4 is positive and the shop
		// with 9 sorts ahead.
		return (int) (shop2.getLong(760) - shop1.getLong(760));
	}

	@Override
	public int compare(Object shop1, Object shop2) {
		return compareByRank((CytanixMap) shop1, (CytanixMap) shop2);
	}

}
