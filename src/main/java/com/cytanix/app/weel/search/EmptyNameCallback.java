/*
 * Search listener whose onFilter ignores the keyword; WeelSearchObjectActivity hands it to the
 * letter drawer helper.
 */
package com.cytanix.app.weel.search;

import com.cytanix.app.friend.SearchListener;

/**
 * 字母索引回调，空实现
 */
class EmptyNameCallback implements SearchListener {

	final WeelSearchObjectActivity activity;

	EmptyNameCallback(WeelSearchObjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFilter(String keyword) {
	}

}
