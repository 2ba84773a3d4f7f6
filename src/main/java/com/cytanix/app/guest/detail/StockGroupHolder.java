/*
 * Caches one grade row's views; it keeps a reference to the adapter that created it.
 */
package com.cytanix.app.guest.detail;

import android.widget.ImageView;
import android.widget.TextView;

class StockGroupHolder {

	final StockGroupAdapter f;
	StockGroupHolder(StockGroupAdapter f){
		this.f = f;
	}
	
	ImageView	headView;
	TextView nameText;
	TextView overtimeText;
}
