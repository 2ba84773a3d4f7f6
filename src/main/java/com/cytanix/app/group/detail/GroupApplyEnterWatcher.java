/*
 * Keeps a text field within the owning activity's maxLength and updates its character counter as
 * the user types; only afterTextChanged does any work.
 */
package com.cytanix.app.group.detail;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytanix.heshan.jingwu.app.R;

class GroupApplyEnterWatcher implements TextWatcher {

	final GroupApplyEnterActivity activity;

	GroupApplyEnterWatcher(GroupApplyEnterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Over the limit, the text is cut to its first maxLength characters. setText fires this
		// watcher again, and that second pass, now exactly at maxLength, takes the else branch and
		// refreshes the counter.
		if (s.length() > activity.maxLength) {
			activity.input.setText(s.subSequence(0, activity.maxLength));
			CharSequence content = activity.input.getText();
			activity.input.setSelection(content.toString().trim().length());
			activity.toast(activity.getResources().getString(R.string.setup_personal_beyond));
		} else {
			// The counter counts the trimmed text, so with maxLength 20 the text "hi " shows
			// "2/20".
			int count = activity.input.getText().toString().trim().length();
			activity.countView.setText(count + "/" + activity.maxLength);
		}
	}
}
