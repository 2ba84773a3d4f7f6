/*
 * Holds the icon and four TextViews of one exchange-history row, kept as the row's tag for reuse.
 */
package com.cytanix.app.ticket.history;

import android.widget.ImageView;
import android.widget.TextView;

class TicketExchangeViewHolder {

	final TicketExchangeHistoryAdapter adapter;
	
	TicketExchangeViewHolder(TicketExchangeHistoryAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView headIv;
	TextView nameTv;
	TextView dateTv;
	TextView exchangeTv;
	TextView resultTv;
	
	
}
