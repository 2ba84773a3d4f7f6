package com.cytanix.app.wallet.bank;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final WalletBankAccountAddressActivity activity;
	final Handler handler;
	private SearchTask pendingSearch;
	SearchTextWatcher(WalletBankAccountAddressActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}
	@Override
	public void afterTextChanged(Editable s) {
		// onTextChanged set this to true. The search still pending from an earlier edit is
		// cancelled so only the search posted for the final text runs.
		activity.typing = false;
		if (pendingSearch != null) {
			handler.removeCallbacks(pendingSearch);
			pendingSearch = null;
		}
		String key = activity.searchEt.getText().toString().trim();
		if (!TextUtils.isEmpty(key)) {
			// Each edit posts its own delayed search with the text at that moment, replacing
			// the earlier one. Empty text posts nothing.
			pendingSearch = new SearchTask(this, key);
			handler.postDelayed(pendingSearch, 1000);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.typing = true;
	}
}
