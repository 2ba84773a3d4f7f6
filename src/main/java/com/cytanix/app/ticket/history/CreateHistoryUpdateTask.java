/*
 * Runnable that hands a list to a TicketCreateHistoryFragment's adapter, doing nothing if that
 * adapter has not been created yet.
 */
package com.cytanix.app.ticket.history;

import java.util.ArrayList;

class CreateHistoryUpdateTask implements Runnable {

	final TicketCreateHistoryFragment fragment;
	final ArrayList list;
	
	CreateHistoryUpdateTask(TicketCreateHistoryFragment fragment, ArrayList list){
		this.fragment = fragment;
		this.list = list;
	}
	
	@Override
	public void run() {
		if(fragment.adapter != null){
			fragment.adapter.setList(list);
		}
	}

	
	
	
}
