/*
 * Caches the six views of one response row so getView can rebind a recycled row without looking
 * them up again.
 */
package com.cytanix.app.guest.detail;

import android.widget.ImageView;
import android.widget.TextView;

class ResponseViewHolder {
	
	public ImageView avatar;
	public TextView nameView;
	public TextView timeView;
	public TextView scoreCountView;
	public TextView backCountView;
	public TextView responseView;
	
	final ResponseListAdapter adapter;
	ResponseViewHolder(ResponseListAdapter adapter) { this.adapter = adapter; }

}
