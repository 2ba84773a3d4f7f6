/*
 * Holds one discount row's icon, name, count and date views, plus the adapter that made it, so a
 * recycled row needs no new lookups.
 */
package com.cytanix.app.ticket.card;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 折扣列表
 * 
 */
class CardDiscountViewHolder {

	final CardDiscountAdapter adapter;

	ImageView iconView;
	TextView nameView;
	TextView countView;
	TextView dateView;
	
	CardDiscountViewHolder(CardDiscountAdapter adapter) {
		this.adapter = adapter;
	}
	
	
}
