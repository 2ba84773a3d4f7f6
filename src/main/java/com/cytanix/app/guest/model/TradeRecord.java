/*
 * Holds one trade record decoded from a CytanixMap reply: integer keys select each field, and the
 * display date strings are derived from the two timestamps.
 */
package com.cytanix.app.guest.model;

import cn.cytanix.nemo.util.DateUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

public class TradeRecord {

	public long recordId;
	public String name;
	public long amount;
	public long price;
	public long count;
	
	public long endTime;
	public long startTime;
	public String startDate;
	public String endDate;
	public String detailDate;
	public int type;
	public int status;
	
	/**
	 * The date strings are built only after startTime and endTime are read. The int fields keep
	 * the low 32 bits of the stored long. Returns this so the call can be chained.
	 */
	public TradeRecord fromMap(CytanixMap aMap) {
		recordId = aMap.getLong(48);
		amount = aMap.getLong(698);
		count = aMap.getLong(805);
		type = (int) aMap.getLong(692);
		name = aMap.getString(256);
		price = aMap.getLong(2048);
		status = (int) aMap.getLong(669);
		startTime = aMap.getLong(1689);
		endTime = aMap.getLong(761);
		startDate = DateUtil.getDate2(startTime);
		endDate = DateUtil.getDate2(endTime);
		detailDate = DateUtil.getDetailDate(startTime);
		return this;
	}

}
