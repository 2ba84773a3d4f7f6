package com.cytanix.app.pool.action;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Caps the fish input at 99999999 and moves the cursor to the end after the cap is applied.
 */
class MaxValueTextWatcher implements TextWatcher{
	final PoolCreateActionActivity activity;
	
	MaxValueTextWatcher(PoolCreateActionActivity activity){
		this.activity = activity;
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (!TextUtils.isEmpty(activity.fishInput.getText().toString())) {
			// Digits past the int range count as above the maximum; other text is left to the
			// confirm button, which asks for the count.
			String text = activity.fishInput.getText().toString();
			if (text.matches("\\d+") && (text.length() > 9 || Integer.valueOf(text) > 99999999)) {
				activity.fishInput.setText("99999999");
				activity.fishInput.setSelection(activity.fishInput.getText().toString().length());
				activity.toast("已到达可输入的最大值");
			}
		}
		
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}

}
