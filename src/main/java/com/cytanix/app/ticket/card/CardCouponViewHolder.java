/*
 * Caches the four child views of one coupon row and a back-reference to the owning adapter, so
 * getView finds them only once.
 */
package com.cytanix.app.ticket.card;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 卡券列表
 * 
 */

class CardCouponViewHolder {

	final CardCouponAdapter adapter;

	ImageView iconView;
	TextView nameView;
	TextView countView;
	TextView dateView;
	
	CardCouponViewHolder(CardCouponAdapter adapter) {
		this.adapter = adapter;
	}
	
}
