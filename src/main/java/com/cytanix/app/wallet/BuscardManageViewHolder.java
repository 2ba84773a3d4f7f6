/*
 * Caches the row views that BuscardManageAdapter looks up once per inflated row, kept as the row's
 * tag so recycled rows skip findViewById.
 */
package com.cytanix.app.wallet;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class BuscardManageViewHolder {
	final BuscardManageAdapter adapter;

	RelativeLayout rootLayout;
	ImageView iconIv;
	TextView titleTv;
	TextView descTv;
	TextView numberTv;
	TextView moneyTv;
	ImageView tagIv;

	BuscardManageViewHolder(BuscardManageAdapter adapter) {
		this.adapter = adapter;
	}
}
