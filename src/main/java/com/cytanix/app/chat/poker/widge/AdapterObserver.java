/*
 * Relays data-change and invalidation events from the wrapped adapter to its CheckableAdapter, so
 * observers registered on the wrapper refresh as well.
 */
package com.cytanix.app.chat.poker.widge;

import android.database.DataSetObserver;

class AdapterObserver extends DataSetObserver {
	final CheckableAdapter adapter;

	AdapterObserver(CheckableAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onChanged() {
		super.onChanged();
		this.adapter.notifyDataSetChanged();
	}

	@Override
	public void onInvalidated() {
		super.onInvalidated();
		this.adapter.notifyDataSetInvalidated();
	}
}
