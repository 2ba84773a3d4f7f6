/*
 * Caches a list row's TextView so getView skips findViewById on recycled rows.
 */
package com.cytanix.app.wallet.bankcard;

import android.widget.BaseAdapter;
import android.widget.TextView;

class CardViewHolder {
	
	final BaseAdapter adapter;
	TextView cardText;
	
	CardViewHolder(BaseAdapter adapter) {
		this.adapter = adapter;
	}
	
}
