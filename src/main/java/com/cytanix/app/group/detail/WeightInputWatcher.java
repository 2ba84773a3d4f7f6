/*
 * Keeps the gram input to at most three digits with no leading zero. A fourth character is removed
 * and a toast shows the 255 g limit. A leading 0 is deleted, so typing 0 and then 5 leaves 5.
 * Editing s here fires the watcher again, which rechecks the shortened text.
 */
package com.cytanix.app.group.detail;

import android.text.Editable;
import android.text.TextWatcher;

class WeightInputWatcher implements TextWatcher {

	final GroupDetailGeneralActivity activity;

	WeightInputWatcher(GroupDetailGeneralActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String str = s.toString().trim();
		int strLen = str.length();
		if (strLen > 3) {
			s.delete(3, 4);
			activity.toast("冒泡鱼最大克数为255g");
		} else if (strLen > 0) {
			if (str.charAt(0) == '0') {
				s.delete(0, 1);
			}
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
