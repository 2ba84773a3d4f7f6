/*
 * Keeps the type 8 input box of ConfigurableDialog within maxLength characters and updates its
 * count label after every edit.
 */
package com.cytanix.app.widgets.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class InputLengthWatcher implements TextWatcher {
	
	final ConfigurableDialog dialog;
	
	InputLengthWatcher(ConfigurableDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int length = s.length();
		// With maxLength 50, pasting up to 53 characters sets the label to 50/50 and keeps the
		// first 50; that setText runs this method again, where length 50 takes the else branch and
		// writes 50/50 once more.
		if (dialog.maxLength >= 0 && length > dialog.maxLength) {
			dialog.countView.setText(dialog.maxLength + "/" + dialog.maxLength);
			dialog.inputEdit.setText(s.subSequence(0, dialog.maxLength));
			// The cursor goes to the trimmed length, so trailing spaces among the kept characters
			// leave the cursor before them.
			dialog.inputEdit.setSelection(dialog.inputEdit.getText().toString().trim().length());
		} else {
			// A negative maxLength never truncates, so 12 characters with -1 show 12/-1.
			dialog.countView.setText(length + "/" + dialog.maxLength);
		}
	}
}
