/*
 * Caches one silver row's views so that getView does not look them up again on recycled rows.
 */
package com.cytanix.app.weel.silver;

import android.widget.ImageView;
import android.widget.TextView;

class SilverViewHolder {

	final SilverAdapter owner;

	ImageView icon;
	TextView nameView;
	TextView weightView;

	SilverViewHolder(SilverAdapter adapter) {
		owner = adapter;
	}

}
