/*
 * Caches one row's icon and name views, together with the RankListAdapter that created it, for
 * reuse by getView.
 */
package com.cytanix.app.circle;

import android.widget.ImageView;
import android.widget.TextView;

class RankItemHolder {
	ImageView icon;
	TextView nameView;
	final RankListAdapter outer;

	RankItemHolder(RankListAdapter host) {
		this.outer = host;
	}
}
