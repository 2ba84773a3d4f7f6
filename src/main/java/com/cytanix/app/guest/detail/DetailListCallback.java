/*
 * Result listener for a GuestListAdapter load. It turns each received map into a TradeRecord and
 * stores the reported count as the adapter's start index. It forwards status values to the count
 * listener. On a zero error code it copies the loaded items into the adapter's list, reports their
 * size and refreshes the views.
 */
package com.cytanix.app.guest.detail;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.guest.model.TradeRecord;
import com.cytanix.app.guest.request.ResultListener;

class DetailListCallback implements ResultListener {
	
	final GuestListAdapter owner;
	
	DetailListCallback(GuestListAdapter owner) { this.owner = owner; }

	public TradeRecord parseGuest(CytanixMap map) {
		TradeRecord item = new TradeRecord();
		item.fromMap(map);
		return item;
	}

	@Override
	public Object parseItem(CytanixMap map) {
		return parseGuest(map);
	}

	@Override
	public void setCount(int count) {
		owner.startIndex = count;
	}

	@Override
	public void setStatus(int status) {
		if (owner.listener != null) 
			owner.listener.onCountChanged(status);
	}

	@Override
	public void onFinish(int errorCode) {
		// A non-zero error code is dropped without a message, and the list and views are left as
		// they were.
		if (errorCode == 0) {
			owner.pageLoader.copyTo(owner.items);
			if (owner.listener != null) 
				owner.listener.onCountChanged(owner.items.size());
			// An empty result is refreshed too, so the list drops the rows it showed before.
			owner.notifyDataSetChanged();
		}
	}

}
