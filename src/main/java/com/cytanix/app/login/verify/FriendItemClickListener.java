/*
 * Forwards a head-icon tap to the adapter's listener, with the grid position captured when the
 * cell was bound.
 */
package com.cytanix.app.login.verify;

import android.view.View;

final class FriendItemClickListener implements View.OnClickListener {

	final FriendAdapter adapter;
	final int position;
	
	FriendItemClickListener(FriendAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.listener.onItemSelect(position);
	}
	
}
