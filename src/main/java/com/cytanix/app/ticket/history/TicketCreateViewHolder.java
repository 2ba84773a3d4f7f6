/*
 * Holds the three TextViews of one create-history row, kept as the row's tag for reuse.
 */
package com.cytanix.app.ticket.history;

import android.widget.TextView;

class TicketCreateViewHolder {

	final TicketCreateHistoryAdapter adapter;
	
	TicketCreateViewHolder(TicketCreateHistoryAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView nameTv;
	TextView fishTv;
	TextView dateTv;
	
	
}
