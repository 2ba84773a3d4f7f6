/*
 * Holds one per-guest trade summary decoded from a CytanixMap, reading guestId, status and count
 * under the same keys TradeRecord uses.
 */
package com.cytanix.app.guest.model;

import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TradeSummary {

	public long guestId;
	public int status;
	public int count;
	
	public int total;
	
	public TradeSummary fromMap(CytanixMap aMap) {
		guestId = aMap.getLong(48);
		status = (int) aMap.getLong(669);
		count = (int) aMap.getLong(805);
		total = (int) aMap.getLong(-31218);
		return this;
	}
	

}
