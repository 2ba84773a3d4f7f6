/*
 * Fills TicketQueryResultActivity's exchangeAdapter from the list under key 651 of a reply with
 * code 0; a different code, a null map or an empty list calls showEmpty instead.
 */
package com.cytanix.app.ticket.history;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class TicketQueryResultSecondCallback extends EngineCallback {

	final TicketQueryResultActivity activity;
	
	TicketQueryResultSecondCallback(TicketQueryResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int code, CytanixMap map) {
		if(code == 0 && map != null){
			ArrayList<CytanixMap> list = map.getList_CytanixMap(651);
			if(list != null && list.size() > 0){
				activity.exchangeAdapter.setList(list);
			}else{
				activity.showEmpty();
			}
		}else{
			activity.showEmpty();
		}
	}

}
