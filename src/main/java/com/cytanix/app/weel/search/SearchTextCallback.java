/*
 * Puts the text picked in the search popup into WeelSearchActivity's search field, replacing what
 * it held.
 */
package com.cytanix.app.weel.search;

/**
 * 选择搜索词后置字段
 */
class SearchTextCallback implements OnTextSelectedListener {

	final WeelSearchActivity activity;

	SearchTextCallback(WeelSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextSelected(String text) {
		activity.searchEt.setText(text);
	}

}
