/*
 * Sends the contacts selected in the host's adapter to onSelectResult when the clicked view is
 * tapped.
 */
package com.cytanix.app.friend.common;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final ContactMultiFragmentBySearch host;

	ConfirmClickListener(ContactMultiFragmentBySearch host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		host.onSelectResult(host.adapter.collectSelected());
	}
}
