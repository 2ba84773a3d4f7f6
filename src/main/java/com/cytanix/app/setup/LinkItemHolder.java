/*
 * Pairs an icon ImageView and a label TextView with a LinkListAdapter reference; only the adapter
 * is fixed at construction.
 */
package com.cytanix.app.setup;

import android.widget.ImageView;
import android.widget.TextView;

class LinkItemHolder {
	final LinkListAdapter adapter;
	ImageView icon;
	TextView label;

	LinkItemHolder(LinkListAdapter adapter) {
		this.adapter = adapter;
	}
}
