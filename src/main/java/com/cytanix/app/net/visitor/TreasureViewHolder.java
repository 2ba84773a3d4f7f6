/*
 * Holds one treasure row's child views, kept in the row's tag so TreasureAdapter can refill a
 * recycled row directly.
 */
package com.cytanix.app.net.visitor;

import android.widget.ImageView;
import android.widget.TextView;

class TreasureViewHolder {
	
	ImageView headView;
	TextView nameView;
	ImageView sexView;
	TextView addressView;
	TextView weightView;
	TextView letterView;
	TextView addView;
	
	final TreasureAdapter owner;
	
	TreasureViewHolder(TreasureAdapter o) {
		owner = o;
	}
	
}
