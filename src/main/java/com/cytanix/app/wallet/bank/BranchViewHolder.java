/*
 * Caches a branch row's text view so recycled rows skip findViewById.
 */
package com.cytanix.app.wallet.bank;

import android.widget.TextView;

class BranchViewHolder {
	final BranchAdapter adapter;
	TextView cardNameView;
	BranchViewHolder(BranchAdapter adapter) {
		this.adapter = adapter;
	}
}
