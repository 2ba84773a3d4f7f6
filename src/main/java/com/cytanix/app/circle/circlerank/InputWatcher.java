/*
 * Caps the activity's input field at 30 characters. Longer text is cut to its first 30, the cursor
 * is moved to the end of the trimmed text, and a toast is shown.
 */
package com.cytanix.app.circle.circlerank;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytanix.heshan.jingwu.app.R;

class InputWatcher implements TextWatcher {

	final UrlShareActivity activity;
	
	InputWatcher(UrlShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 30) {
			// setText fires afterTextChanged again, but at 30 characters the check fails, so it
			// doesn't recurse.
			activity.inputEdit.setText(s.subSequence(0, 30));
			activity.inputEdit.setSelection(activity.inputEdit.getText().toString().trim().length());
			activity.toast(activity.getResources().getString(R.string.setup_personal_beyond));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
