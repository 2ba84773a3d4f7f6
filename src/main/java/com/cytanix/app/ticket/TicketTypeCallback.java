/*
 * Takes the shop's ticket type from key 692, stores it as both selectedMode and the active
 * ticketMode, and switches the screen to it; failures toast the result code.
 */
package com.cytanix.app.ticket;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class TicketTypeCallback extends EngineCallback {
	
	final TicketMainActivity activity;
	
	TicketTypeCallback(TicketMainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int resultCode, CytanixMap receive) {
		if(resultCode == 0 && receive != null){
			
			activity.selectedMode = (int) receive.getLong(692);
			activity.ticketMode = activity.selectedMode;
			
			activity.switchTicketType(activity.ticketMode);
		}else{
			activity.toast("取鱼票类型失败", resultCode);
		}
	}
}
