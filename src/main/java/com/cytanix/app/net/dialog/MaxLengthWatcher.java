/*
 * Keeps the verify dialog's text at 300 characters, cutting the rest and warning the user.
 */
package com.cytanix.app.net.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import cn.cytanix.nemo.util.ToastUtil;

class MaxLengthWatcher implements TextWatcher {
	
	final VerifyGroupDialog dialog;

	MaxLengthWatcher(VerifyGroupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 300) {
			// This setText runs the watcher again, but the text is then exactly 300 long, so it
			// stops there. The caret goes to the trimmed length, which puts it before any trailing
			// spaces.
			dialog.inputField.setText(s.subSequence(0, 300));
			dialog.inputField.setSelection(dialog.inputField.getText().toString().trim().length());
			
			ToastUtil.toast("已超过300个字数");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
	
}
