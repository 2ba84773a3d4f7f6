package com.cytanix.app.wallet.bank;

import com.cytanix.app.wallet.bankcard.WalletEngine;

class SearchTask implements Runnable {

	final SearchTextWatcher watcher;
	final String keyword;

	SearchTask(SearchTextWatcher watcher, String keyword) {
		this.watcher = watcher;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		// search only when no further text change happened during the delay
		if (!watcher.activity.typing) {
			WalletEngine.submitRealNameAuth(0, watcher.activity.province, watcher.activity.city, keyword, watcher.activity.bankCode, new SearchResultCallback(this));
		}
	}
}
