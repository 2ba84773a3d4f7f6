/*
 * Item matcher for the sorted trade-record list: two records count as the same item when their
 * recordId values are equal.
 */
package com.cytanix.app.guest.detail;

import com.cytanix.app.guest.model.TradeRecord;
import com.cytanix.app.net.cache.ItemMatcher;

class GuestItemComparer implements ItemMatcher<TradeRecord>{
	
	final GuestListAdapter guestAdapter;
	
	GuestItemComparer(GuestListAdapter guestAdapter){
		this.guestAdapter = guestAdapter;
	}

	@Override
	public boolean isSameItem(TradeRecord item1, TradeRecord item2) {
		return item1.recordId == item2.recordId;
	}

}
