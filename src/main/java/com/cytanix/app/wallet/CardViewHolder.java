/*
 * Caches one CardListAdapter row's child views; the adapter stores it as the row's tag so recycled
 * rows skip the lookups.
 */
package com.cytanix.app.wallet;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class CardViewHolder {
	final CardListAdapter adapter;

	RelativeLayout rootLayout;
	ImageView iconIv;
	TextView titleTv;
	TextView descTv;
	TextView numberTv;
	TextView moneyTv;
	ImageView tagIv;

	CardViewHolder(CardListAdapter adapter) {
		this.adapter = adapter;
	}
}
