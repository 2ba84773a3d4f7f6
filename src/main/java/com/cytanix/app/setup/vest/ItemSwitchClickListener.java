/*
 * Row-switch click handler created for each bound row; it forwards the click and its stored row
 * position to the adapter's OnSwitchClickListener.
 */
package com.cytanix.app.setup.vest;

import android.view.View;

class ItemSwitchClickListener implements View.OnClickListener {
	
	final VestSubAccountAdapter adapter;
	
	final int position;
	
	ItemSwitchClickListener(VestSubAccountAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.switchListener.onSwitchClick(v, position);
	}

}
