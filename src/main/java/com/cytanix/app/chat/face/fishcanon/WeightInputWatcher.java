/*
 * Keeps the weight field to at most five characters with no leading zero, so
 * BuyAmountClickListener parses a value below 100000.
 */
package com.cytanix.app.chat.face.fishcanon;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

class WeightInputWatcher implements TextWatcher {

	final FishDictionaryPanel host;

	WeightInputWatcher(FishDictionaryPanel panel) {
		host = panel;
	}

	private int length;

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		length = s.length();
		if (length > 5) {
			// E.g. 123456 becomes 12345, with the too-large toast.
			s.delete(5, length);
			ToastUtil.toast("输入鱼克数过大");
		} else if (length > 0 && s.charAt(0) == '0') {
			// One zero goes per pass; the edit fires afterTextChanged again, which strips the next
			// zero.
			s.delete(0, 1);
		}
	}
}
