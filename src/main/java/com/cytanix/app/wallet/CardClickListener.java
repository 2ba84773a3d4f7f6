/*
 * On a card row click, opens the PIN dialog with the row map's key 711 as an int; the adapter's
 * activity must be a WalletBlueToothAllCardListActivity.
 */
package com.cytanix.app.wallet;

import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class CardClickListener implements View.OnClickListener {
	final CardListAdapter adapter;
	final CytanixMap map;

	CardClickListener(CardListAdapter adapter, CytanixMap map) {
		this.adapter = adapter;
		this.map = map;
	}

	@Override
	public void onClick(View v) {
		((WalletBlueToothAllCardListActivity) adapter.activity).showPinDialog((int) map.getLong(711));
	}

}
