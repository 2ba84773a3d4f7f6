/*
 * Caches one history row's views so HistoryAdapter can rebind recycled rows. The visibility of
 * specialBox and dateView is set once at inflation and stays with the row.
 */
package cn.cytanix.fishbowl.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class HistoryHolder {
	final HistoryAdapter adapter;
	TextView amountView;
	TextView dateView;
	TextView subtitleView;
	LinearLayout specialBox;
	ImageView iconView;
	TextView nameView;
	View divider;

	HistoryHolder(HistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
