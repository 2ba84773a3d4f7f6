/*
 * Passes non-null search text from the letter drawer to the host's searchKeyword, and ignores null
 * text.
 */
package com.cytanix.app.friend.common;

import com.cytanix.app.friend.SearchListener;

class SearchTextListener implements SearchListener {
	final ContactFragmentBySearch host;

	SearchTextListener(ContactFragmentBySearch host) {
		this.host = host;
	}

	@Override
	public void onFilter(String filterStr) {
		if (filterStr != null) {
			host.searchKeyword(filterStr);
		}
	}
}
