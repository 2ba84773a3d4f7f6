/*
 * Caches the four views of one pod row, so PodSelectAdapter can rebind a recycled row without
 * looking them up again.
 */
package com.cytanix.app.pool.dialog;

import android.widget.ImageView;
import android.widget.TextView;

class PodViewHolder {
	final PodSelectAdapter adapter;
	ImageView checkImage;
	TextView lifeText;
	TextView nameText;
	ImageView iconImage;

	PodViewHolder(PodSelectAdapter adapter) {
		this.adapter = adapter;
	}
}
