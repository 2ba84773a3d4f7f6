/*
 * Row holder cached in a popup row's tag; it keeps the row's TextView for reuse by
 * PopupAdapter.getView.
 */
package com.cytanix.app.widgets.dynamicmenu;

import android.widget.TextView;

class PopupViewHolder {

	final PopupAdapter adapter;

	PopupViewHolder(PopupAdapter adapter) {
		this.adapter = adapter;
	}

	TextView textView;
	
}
