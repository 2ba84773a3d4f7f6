/*
 * Keeps the gram input to five digits, cutting extras with a toast, and strips a leading zero;
 * each edit re-enters this watcher, so "007" becomes "07" and then "7".
 */
package com.cytanix.app.chat.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

class FishCountTextWatcher implements TextWatcher {

	final FishCanonDialog owner;

	private int count;

	FishCountTextWatcher(FishCanonDialog owner) {
		this.owner = owner;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {

		count = s.length();

		// 限制5位数
		if (count > 5) {
			// Example: typing a sixth digit into "12345" leaves "12345" again; the return skips
			// the zero check for this pass.
			s.delete(5, count);
			ToastUtil.toast("输入鱼克数过大");
			return;
		}

		// 首位不能输入0
		if (count > 0 && s.charAt(0) == '0')
			s.delete(0, 1);
	}
}
