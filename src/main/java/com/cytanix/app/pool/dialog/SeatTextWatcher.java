/*
 * Caps the seat count as it is typed: a non-empty value over 200 shows a toast, is replaced by
 * 200, and the cursor moves to the end. setText fires this watcher again, but 200 passes the
 * check, so the cycle stops there.
 */
package com.cytanix.app.pool.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

class SeatTextWatcher implements TextWatcher {
	
	final SeatInputDialog dialog;

	SeatTextWatcher(SeatInputDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String str = dialog.seatInput.getText().toString();
		if (!TextUtils.isEmpty(str) && Integer.valueOf(str) > 200) {
			ToastUtil.toast("人数不能大于200个");
			dialog.seatInput.setText("200");
			dialog.seatInput.setSelection(dialog.seatInput.getText().toString().length());
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
