/*
 * Caches one grid row's icon, count and name views, so FishGridAdapter can rebind a recycled row
 * without looking them up again.
 */
package cn.cytanix.fishbowl.detail;

import android.widget.ImageView;
import android.widget.TextView;

class FishHolder {
	final FishGridAdapter adapter;
	TextView countView;
	ImageView iconView;
	TextView nameView;

	FishHolder(FishGridAdapter adapter) {
		this.adapter = adapter;
	}
}
