/*
 * Handles the engine reply for tab 1: only code 0 with a non-empty list under key 651 is cached
 * and passed to the exchange-history fragment, and other replies cache null and pass null.
 */
package com.cytanix.app.ticket.history;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class ExchangeHistoryCallback extends EngineCallback {

	final TicketHistoryActivity activity;
	
	ExchangeHistoryCallback(TicketHistoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap map) {
		// Unlike the create-history callback, code 65637 is not accepted here and falls through to
		// the empty path.
		if(code == 0 && map != null){
			ArrayList<CytanixMap> list = map.getList_CytanixMap(651);
			if(list != null && list.size() > 0){
				activity.cache.put(1, map);
				Fragment fragment = activity.pagerAdapter.getItem(1);
				if(fragment != null && fragment instanceof TicketExchangeHistoryFragment){
					((TicketExchangeHistoryFragment)fragment).setData(list);
				}
				return;
			}
		}
		activity.cache.put(1, null);
		Fragment fragment = activity.pagerAdapter.getItem(1);
		if(fragment != null && fragment instanceof TicketExchangeHistoryFragment){
			((TicketExchangeHistoryFragment)fragment).setData(null);
		}
	}

}
