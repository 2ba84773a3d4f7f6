/*
 * Caches the four row views of a shop list item, so getView skips findViewById on recycled rows.
 */
package com.cytanix.app.ticket;

import android.widget.ImageView;
import android.widget.TextView;

class ShopViewHolder {

	final ShopsAdapter adapter;
	
	ShopViewHolder(ShopsAdapter adapter){
		this.adapter = adapter;
	}
	
	ImageView iconView;
	
	TextView nameView;
	
	TextView dateView;
	
	TextView overView;
}
