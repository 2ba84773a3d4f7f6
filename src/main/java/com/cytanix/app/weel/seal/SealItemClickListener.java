/*
 * Passes the row holder found in a tapped click icon's tag to the main activity's collectEntry; a
 * null tag, set for rows not in state 1, does nothing.
 */
package com.cytanix.app.weel.seal;

import android.view.View;

class SealItemClickListener implements View.OnClickListener{
	
	final WeelSealAdapter adapter;
	final WeelSealMainActivity activity;

	SealItemClickListener(WeelSealAdapter adapter,
			WeelSealMainActivity mainActivity) {
		super();
		this.adapter = adapter;
		activity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		com.cytanix.app.weel.seal.SealViewHolder holder = (com.cytanix.app.weel.seal.SealViewHolder) v.getTag();
		if(holder != null){
			adapter.activity.collectEntry(holder);
		}
	}

}
