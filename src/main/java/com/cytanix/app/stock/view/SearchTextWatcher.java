/*
 * Filters the search screen's items as the user types. After each change the list is hidden first.
 * Empty text only hides the clear icon. Other text rebuilds filteredItems from the entries of
 * allItems whose string under key 256 contains it, and the list is shown again only when something
 * matched.
 */
package com.cytanix.app.stock.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;

class SearchTextWatcher implements TextWatcher {
	
	final StockEntitySearch search;

	SearchTextWatcher(StockEntitySearch search) {
		this.search = search;
	}

	@Override
	public void afterTextChanged(Editable s) {
		search.listView.setVisibility(View.GONE);
		if (TextUtils.isEmpty(s)) {
			search.clearIcon.setVisibility(View.GONE);
		} else {
			String keyword = s.toString();
			search.filteredItems.clear();
			boolean isShow = false;
			for (int i = 0; i < search.allItems.size(); i++) {
				// This is a plain case-sensitive substring test: for keyword "ab", an item "cab"
				// matches and "AB" does not.
				if (search.allItems.get(i).getString(256).contains(keyword)) {
					search.filteredItems.add(search.allItems.get(i));
					isShow = true;
				}
			}
			if (isShow) {
				search.adapter.setItems(search.filteredItems);
				search.listView.setVisibility(View.VISIBLE);
			}
			// The clear icon stays visible for any non-empty text, even when nothing matched.
			search.clearIcon.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}
}
