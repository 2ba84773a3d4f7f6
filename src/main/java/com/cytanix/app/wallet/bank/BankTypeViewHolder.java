package com.cytanix.app.wallet.bank;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one bank-name row's name text and check icon, and is stored as that row's tag.
 */
class BankTypeViewHolder {

	final BankNameListAdapter adapter;
	
	BankTypeViewHolder(BankNameListAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView checkIcon;
	TextView nameView;
	
}
