/*
 * Caps the share input at 30 characters. Longer text is cut to its first 30, the cursor is placed
 * after the trimmed text, and a warning toast is shown.
 */
package com.cytanix.app.circle.circlework.entityselect;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytanix.heshan.jingwu.app.R;

class TextLimitWatcher implements TextWatcher {

	final WorkUrlShareActivity activity;

	TextLimitWatcher(WorkUrlShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 30) {
			// Setting the text fires this watcher again, but the cut text is no longer over 30
			// characters, so the second call does nothing.
			activity.shareInput.setText(s.subSequence(0, 30));
			activity.shareInput.setSelection(activity.shareInput.getText().toString().trim().length());
			activity.toast(activity.getResources().getString(R.string
					.setup_personal_beyond));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
