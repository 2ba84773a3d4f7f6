/*
 * Click handler for selectable net rows. It reads the NetOrderInfo that NetListAdapter or
 * NetCountDown put in the button's tag, passes it to the dialog's onNetSelected, then dismisses
 * the dialog.
 */
package com.cytanix.app.net.dialog;

import android.view.View;

import com.cytanix.app.net.boat.NetOrderInfo;

class SelectClickListener implements View.OnClickListener {

	final NetListAdapter adapter;

	SelectClickListener(NetListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		NetOrderInfo info = (NetOrderInfo) view.getTag();
		adapter.dialog.listener.onNetSelected(info);
		// Dismissing clears records and the loader, but info was already passed on and keeps its
		// own reference.
		adapter.dialog.dismiss();
	}
}
