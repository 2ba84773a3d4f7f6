/*
 * Caches one harvest row's child views so HarvestAdapter.getView can refill a recycled row without
 * repeating findViewById lookups.
 */
package com.cytanix.app.net.visitor;

import android.widget.ImageView;
import android.widget.TextView;

class HarvestViewHolder {
	
	ImageView imageHead;
	TextView nameView;
	TextView addressView;
	TextView letterView;
	TextView weightView;
	ImageView sexView;
	ImageView saltView;
	
	final HarvestAdapter owner;
	
	HarvestViewHolder(HarvestAdapter a) {
		owner = a;
	}
	
}
