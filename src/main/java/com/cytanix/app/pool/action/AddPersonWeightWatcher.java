/*
 * Checks the single-fish weight field after every edit. It passes the edited text, the weight
 * field, the 100 limit and its message to PoolAddPersonActivity.checkInput. The before and
 * on-change hooks do nothing.
 */
package com.cytanix.app.pool.action;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Caps the single-fish weight at 100g (as the fish-net push screen does) and refreshes the total
 * weight.
 */
class AddPersonWeightWatcher implements TextWatcher {

	final PoolAddPersonActivity activity;
	
	AddPersonWeightWatcher(PoolAddPersonActivity activity) {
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
		activity.checkInput(s, activity.weightEt, 100L, "最大只能投放100g");
	}
	
}
