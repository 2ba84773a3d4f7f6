/*
 * Caches the title, address and check-icon views of one place row, stored in the row's tag for
 * reuse.
 */
package com.cytanix.app.chat.media.map;

import android.widget.ImageView;
import android.widget.TextView;

class PoiViewHolder {

	final PoiListAdapter adapter;
	public TextView titleView;
	public TextView addressView;
	public ImageView checkIcon;
	
	PoiViewHolder(PoiListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
