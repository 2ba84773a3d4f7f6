/*
 * Checks the fish-count field after every edit. It hands the edited text, the count field, the
 * 60000 limit and its message to PoolAddPersonActivity.checkInput. The before and on-change hooks
 * do nothing.
 */
package com.cytanix.app.pool.action;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caps the fish count at 60000 (as the fish-net push screen does) and refreshes the total weight.
 */
class AddPersonCountWatcher implements TextWatcher {

	final PoolAddPersonActivity activity;
	
	AddPersonCountWatcher(PoolAddPersonActivity activity) {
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
		activity.checkInput(s, activity.countEt, 60000L, "最多只能投放60000条鱼");
	}
	
}
