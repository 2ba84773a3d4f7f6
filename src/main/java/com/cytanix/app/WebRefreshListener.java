/*
 * Menu action listener whose webRefresh reloads the current page in the fragment's web view.
 */
package com.cytanix.app;

import com.cytanix.app.chat.MenuActionListener;

class WebRefreshListener implements MenuActionListener {

	final MiddleWebFragment fragment;

	WebRefreshListener(MiddleWebFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void webRefresh() {
		fragment.webView.reload();
	}
}
