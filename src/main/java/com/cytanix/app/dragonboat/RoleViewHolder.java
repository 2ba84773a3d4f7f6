/*
 * Caches a role row's icon, name, count and overtime views so RoleListAdapter can refill recycled
 * rows without looking them up again.
 */
package com.cytanix.app.dragonboat;

import android.widget.ImageView;
import android.widget.TextView;

class RoleViewHolder {

	final RoleListAdapter adapter;
	ImageView headIv;
	TextView nameTv;
	TextView countTv;
	TextView overtimeTv;
	
	RoleViewHolder(RoleListAdapter adapter) {
		this.adapter = adapter;
	}

}
