/*
 * Keeps the location screen's textNumTv showing the remark's length. Only afterTextChanged does
 * any work, so the count reflects the text after each change.
 */
package com.cytanix.app.circle.circlework.location;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the remark's length as it is typed.
 */
class RemarkTextWatcher implements TextWatcher {

	final CircleWorkLocationActivity activity;

	RemarkTextWatcher(CircleWorkLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The length is in UTF-16 chars, so an empty remark shows 0.
		activity.textNumTv.setText(String.valueOf(s.length()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
