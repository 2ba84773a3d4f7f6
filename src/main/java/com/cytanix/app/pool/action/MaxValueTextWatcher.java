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
			// Integer.valueOf throws NumberFormatException on text that is not a plain int, e.g.
			// past 2147483647.
			if ((Integer.valueOf(activity.fishInput.getText().toString())) > 99999999) {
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
