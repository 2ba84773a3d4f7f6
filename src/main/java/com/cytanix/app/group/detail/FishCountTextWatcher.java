/*
 * Limits the fish-count input to five characters and strips a leading zero, editing the Editable
 * in place after each change.
 */
package com.cytanix.app.group.detail;

import android.text.Editable;
import android.text.TextWatcher;

class FishCountTextWatcher implements TextWatcher {
	final GroupDetailGeneralActivity activity;
	
	FishCountTextWatcher(GroupDetailGeneralActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		String str = s.toString().trim();
		
		int len = str.length();
		// The length is measured after trimming. On a sixth character, the character at index 5 is
		// removed, so typing 123456 leaves 12345 and a size warning appears.
		if (len > 5) {
			s.delete(5, 6);
			activity.toast("捐鱼克数过大");
		} else if (len > 0){
			// A leading '0' is dropped, so typing 05 leaves 5.
			if (str.charAt(0) == '0') {
				s.delete(0, 1);
			}
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
