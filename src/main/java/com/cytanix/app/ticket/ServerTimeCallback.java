/*
 * Reads the time under key 669 of the nested key 651 map, divides it by 1000 and hands it to
 * showLeftover; e.g. 1500000 becomes 1500.
 */
package com.cytanix.app.ticket;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class ServerTimeCallback extends EngineCallback {

	final TicketMainActivity activity;
	
	ServerTimeCallback(TicketMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap receive) {
		// Code 65637 is accepted alongside 0 as a usable reply.
		if((resultCode == 0 || resultCode == 65637)
				&& receive != null){
			CytanixMap map = receive.getCytanixMap(651);
			long time = map.getLong(669);
			activity.showLeftover(time / 1000);
		}
	}
}
