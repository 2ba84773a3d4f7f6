/*
 * Holds one fish row's icon and name views, cached in the row's tag by FishCanonAdapter.
 */
package com.cytanix.app.chat.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class FishCanonViewHolder {

	final FishCanonAdapter adapter;
	ImageView iconView;
	TextView nameView;

	FishCanonViewHolder(FishCanonAdapter adapter) {
		this.adapter = adapter;
	}
}
