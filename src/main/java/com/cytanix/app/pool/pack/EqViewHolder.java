/*
 * Caches the three views of one equipment row, so MyEqAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.cytanix.app.pool.pack;

import android.widget.ImageView;
import android.widget.TextView;

class EqViewHolder {
	final MyEqAdapter adapter;
	
	EqViewHolder(MyEqAdapter adapter){
		this.adapter = adapter;
	}
	
	TextView numView;
	TextView nameView;
	
	ImageView iconView;
}
