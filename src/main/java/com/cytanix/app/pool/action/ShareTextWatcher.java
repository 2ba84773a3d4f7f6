/*
 * After each edit, writes the share text's length to shareLengthTv, so an emptied field shows 0.
 * The length counts UTF-16 chars, so a character outside the basic plane counts as two.
 */
package com.cytanix.app.pool.action;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the share text holds.
 */
class ShareTextWatcher implements TextWatcher {

	final PoolShareCycleActivity activity;
	
	ShareTextWatcher(PoolShareCycleActivity activity) {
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
		activity.shareLengthTv.setText(String.valueOf(s.length()));
	}
	
}
