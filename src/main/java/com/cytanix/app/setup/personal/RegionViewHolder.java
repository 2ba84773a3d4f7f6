/*
 * Caches the name TextView of one region row for reuse.
 */
package com.cytanix.app.setup.personal;

import android.widget.TextView;

class RegionViewHolder {

	final RegionAdapter adapter;

	RegionViewHolder(RegionAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView nameView;


}
