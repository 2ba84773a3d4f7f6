/*
 * Keeps the fish-count text to at most five characters, with a toast when it is too long, and
 * strips leading zeros.
 */
package com.cytanix.app.circle;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

class FishCountWatcher implements TextWatcher {

	private int count;
	final PresentFishDialog dialog;
	
	FishCountWatcher(PresentFishDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		count = s.length();
		if (count > 5) {
			s.delete(5, count);
			ToastUtil.toast("输入鱼克数过大");
		}else if(count > 0 && s.charAt(0) == '0'){
			// Edits made here call afterTextChanged again, so "0007" loses one zero per pass until
			// "7" remains.
			s.delete(0, 1);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
