/*
 * Keeps one row's three text views and avatar image, plus the adapter that made it, so
 * RecordHistoryAdapter can refill a recycled row without finding its views again.
 */
package com.cytanix.app.pool.record;

import android.widget.ImageView;
import android.widget.TextView;

class RecordHistoryHolder {
	TextView nameTv;
	TextView timeTv;
	TextView descTv;
	ImageView headIv;
	final RecordHistoryAdapter adapter;

	RecordHistoryHolder(RecordHistoryAdapter adapter) {
		this.adapter = adapter;
	}
}
