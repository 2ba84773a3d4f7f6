/*
 * Scrolls the selected-icon strip fully to the right, and does nothing once the host has cleared
 * its scroll view.
 */
package com.cytanix.app.friend.common;

import android.view.View;

class ScrollToEndDelayed implements Runnable {
	final ContactMultiFragmentBySearch host;

	ScrollToEndDelayed(ContactMultiFragmentBySearch host) {
		this.host = host;
	}

	@Override
	public void run() {
		if (host.bottomScrollView != null) {
			host.bottomScrollView.fullScroll(View.FOCUS_RIGHT);
		}
	}
}
