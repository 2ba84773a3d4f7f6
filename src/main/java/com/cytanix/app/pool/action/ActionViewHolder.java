/*
 * Caches the views of one action row, which PoolActionAdapter.getView finds once and stores in the
 * row's tag so recycled rows skip the lookups.
 */
package com.cytanix.app.pool.action;

import android.widget.LinearLayout;
import android.widget.TextView;

class ActionViewHolder {

	final PoolActionAdapter adapter;
	
	TextView titleTv;
	TextView fishTv;
	TextView timeTv;
	TextView seatTv;
	TextView addFishTv;
	LinearLayout modeLayout;
	TextView groupTv;
	TextView groupTv0;
	TextView groupTv1;
	
	ActionViewHolder(PoolActionAdapter adapter) {
		this.adapter = adapter;
	}
}
