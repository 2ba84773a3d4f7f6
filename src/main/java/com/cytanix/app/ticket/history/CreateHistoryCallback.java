/*
 * Handles the engine reply for tab 0: a reply with code 0 or 65637 carrying a non-empty list under
 * key 651 is cached and passed to the create-history fragment, and anything else caches null and
 * passes null.
 */
package com.cytanix.app.ticket.history;

import android.support.v4.app.Fragment;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class CreateHistoryCallback extends EngineCallback {

	final TicketHistoryActivity activity;
	
	CreateHistoryCallback(TicketHistoryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap map) {
		if((code == 0 || code == 65637) && map != null){
			ArrayList<CytanixMap> list = map.getList_CytanixMap(651);
			if(list != null && list.size() > 0){
				activity.cache.put(0, map);
				Fragment fragment = activity.pagerAdapter.getItem(0);
				if(fragment != null && fragment instanceof TicketCreateHistoryFragment){
					((TicketCreateHistoryFragment)fragment).setData(list);
				}
				return;
			}
		}
		// A null cache entry makes TicketHistoryPageListener request the data again when tab 0 is
		// next selected.
		activity.cache.put(0, null);
		Fragment fragment = activity.pagerAdapter.getItem(0);
		if(fragment != null && fragment instanceof TicketCreateHistoryFragment){
			((TicketCreateHistoryFragment)fragment).setData(null);
		}
	}

}
