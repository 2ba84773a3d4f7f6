/*
 * Routes drawer search text to the host. Non-null text runs searchKeyword, while null only redraws
 * the main list if that list still exists.
 */
package com.cytanix.app.friend.common;

import com.cytanix.app.friend.SearchListener;

class MultiSearchTextListener implements SearchListener {
	final ContactMultiFragmentBySearch host;

	MultiSearchTextListener(ContactMultiFragmentBySearch host) {
		this.host = host;
	}

	@Override
	public void onFilter(String content) {
		if (content == null) {
			if (host.adapter != null) {
				host.adapter.notifyDataSetChanged();
			}
		} else {
			host.searchKeyword(content);
		}
	}
}
