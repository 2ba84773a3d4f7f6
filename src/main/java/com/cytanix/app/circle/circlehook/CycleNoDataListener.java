/*
 * Adapter-driven empty-state switch. It hides the no-data block and shows the message row in the
 * fragment header, and it does nothing until the header has been built.
 */
package com.cytanix.app.circle.circlehook;

import android.view.View;

class CycleNoDataListener implements NoDataCallback {

	final CycleHookFragment fragment;
	
	CycleNoDataListener(CycleHookFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void showEmpty() {
		if (fragment.noDataLayout != null) {
			fragment.noDataLayout.setVisibility(View.GONE);
			fragment.msgLayout.setVisibility(View.VISIBLE);
		}
	}
}
