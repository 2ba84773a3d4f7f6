/*
 * Watches the keyword box of WeelSearchActivity and acts only after each edit: clearIv becomes
 * VISIBLE when the text is non-empty and GONE when it is empty, so it takes no room in the layout.
 */
package com.cytanix.app.weel.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear button only while the keyword box holds text.
 */
class SearchKeywordWatcher implements TextWatcher {

	final WeelSearchActivity activity;

	SearchKeywordWatcher(WeelSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.clearIv.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
	}
}
