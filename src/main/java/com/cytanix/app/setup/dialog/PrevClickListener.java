/*
 * Moves the adapter's pager one page back from the page position this listener was built with.
 */
package com.cytanix.app.setup.dialog;

import android.view.View;

class PrevClickListener implements View.OnClickListener {
	
	final SetupCommonCarDialogAdapter adapter;
	final int position;

	PrevClickListener(SetupCommonCarDialogAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.pager.setCurrentItem(position - 1);
	}

}
