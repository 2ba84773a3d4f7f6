/*
 * Holds the row views that PoolSeatAdapter.createView looks up once, plus the adapter that built
 * it, so recycled rows skip findViewById.
 */
package com.cytanix.app.chat.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class PoolSeatHolder {

	final PoolSeatAdapter adapter;
	
	TextView timeTv;
	TextView contentTv;
	ImageView nextIv;
	View layoutView;
	
	PoolSeatHolder(PoolSeatAdapter adapter) {
		this.adapter = adapter;
	}
	
}
