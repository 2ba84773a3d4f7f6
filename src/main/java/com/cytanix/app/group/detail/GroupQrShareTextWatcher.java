/*
 * Limits the share input to 30 characters; longer text is cut back and a toast shows the
 * setup_personal_beyond string.
 */
package com.cytanix.app.group.detail;

import android.text.Editable;
import android.text.TextWatcher;

import com.cytanix.heshan.jingwu.app.R;

class GroupQrShareTextWatcher implements TextWatcher {

	final GroupQrShareActivity activity;
	
	GroupQrShareTextWatcher(GroupQrShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 30) {
			// setText re-enters afterTextChanged with length 30, which passes the check, so 31
			// characters become the first 30.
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
