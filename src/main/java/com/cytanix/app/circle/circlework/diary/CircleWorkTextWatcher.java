/*
 * Keeps the diary screen's countTv in step with the editor. Only afterTextChanged does any work,
 * so the label shows the length of the whole text after every edit.
 */
package com.cytanix.app.circle.circlework.diary;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the diary text's length as it is typed.
 */
class CircleWorkTextWatcher implements TextWatcher {

	final CircleWorkDiaryActivity activity;

	CircleWorkTextWatcher(CircleWorkDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The length counts UTF-16 chars, including spaces and line breaks, so an empty editor
		// shows 0.
		activity.countTv.setText(String.valueOf(s.length()));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
