/*
 * Click listener for the drawer's search result list. It toggles the clicked row by its position
 * in the host's searchAdapter, using the host's shared selection states.
 */
package com.cytanix.app.friend.common;

import android.view.View;
import android.widget.AdapterView;

class MultiSearchItemClickListener implements AdapterView.OnItemClickListener {
	final ContactMultiFragmentBySearch host;

	MultiSearchItemClickListener(ContactMultiFragmentBySearch host) {
		this.host = host;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		host.toggleItem(host.searchAdapter, position);
	}
}
