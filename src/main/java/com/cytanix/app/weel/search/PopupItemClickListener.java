/*
 * Forwards a click on a popup row to the owning window's listener, passing the item text at the
 * stored position. The text is read at click time, and a listener has to be set before any click.
 */
package com.cytanix.app.weel.search;

import android.view.View;

class PopupItemClickListener implements View.OnClickListener {

	final PopupItemAdapter adapter;
	final int position;

	PopupItemClickListener(PopupItemAdapter popupItemAdapter, int position) {
		this.adapter = popupItemAdapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.owner.listener.onTextSelected(adapter.owner.items.get(position));
	}

}
