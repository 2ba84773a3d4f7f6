/*
 * Orders records by descending key 1689 value; swapping the arguments to Long.compare reverses the
 * ascending order, so 200 sorts before 100.
 */
package com.cytanix.app.ticket.history;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.Comparator;

class TicketExchangeTimeComparator implements Comparator<CytanixMap> {

	final TicketExchangeHistoryAdapter adapter;
	
	TicketExchangeTimeComparator(TicketExchangeHistoryAdapter adapter){
		this.adapter = adapter;
	}
	
	// newest first
	@Override
	public int compare(CytanixMap map1, CytanixMap map2) {
		return Long.compare(map2.getLong(1689), map1.getLong(1689));
	}
	
	

}
