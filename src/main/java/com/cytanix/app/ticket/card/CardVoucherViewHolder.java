/*
 * Keeps one voucher row's four child views and its owning adapter together, so getView looks the
 * views up once per row.
 */
package com.cytanix.app.ticket.card;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 代金券列表
 * 
 */
class CardVoucherViewHolder {

	final CardVoucherAdapter adapter;

	ImageView iconView;
	TextView nameView;
	TextView countView;
	TextView dateView;

	CardVoucherViewHolder(CardVoucherAdapter adapter) {
		this.adapter = adapter;
	}
}
