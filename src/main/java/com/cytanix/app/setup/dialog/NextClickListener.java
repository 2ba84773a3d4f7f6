/*
 * Moves the adapter's pager one page forward from the page position this listener was built with.
 */
package com.cytanix.app.setup.dialog;

import android.view.View;

class NextClickListener implements View.OnClickListener {
	
	final SetupCommonCarDialogAdapter adapter;
	final int position;

	NextClickListener(SetupCommonCarDialogAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		adapter.pager.setCurrentItem(position + 1);
	}

}
