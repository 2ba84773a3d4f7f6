/*
 * Caps the signature field at 35 characters and shows the current length in a counter view.
 */
package com.cytanix.app.setup.personal;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.cytanix.heshan.jingwu.app.R;

class SignatureTextWatcher implements TextWatcher {

	final SetupSignatureActivity activity;
	private TextView sizeView;

	SignatureTextWatcher(SetupSignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		long currentLen = s.length();
		if (currentLen > 35) {// 限制输入的长度 包括表情  个数
			// Setting the cut text fires this watcher again with length 35, and that second pass
			// updates the counter. For example, a paste that reaches 40 characters is cut to 35.
			activity.signatureEdit.setText(s.subSequence(0, 35));
			// Places the cursor at the length of the trimmed text.
			activity.signatureEdit.setSelection(activity.signatureEdit.getText().toString().trim().length());
			activity.toast(activity.getResources().getString(R.string.setup_personal_beyond));
		} else {
			// The counter view is looked up once and then cached in this field.
			if (sizeView == null)
				sizeView = (TextView) activity.findViewById(R.id.setup_signature_size_tv);
			sizeView.setText(activity.getResources().getString(R.string.setup_personal_signature_size, currentLen));
		}
	}


}
