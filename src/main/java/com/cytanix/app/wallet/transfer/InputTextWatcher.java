/*
 * Keeps WalletTransferActivity's Next button in step with the amount field. Blank or
 * whitespace-only text greys the button and detaches its click listener. Any other text turns it
 * blue and routes clicks to the activity's onClick.
 */
package com.cytanix.app.wallet.transfer;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cytanix.heshan.jingwu.app.R;

class InputTextWatcher implements TextWatcher {

	final WalletTransferActivity activity;
	
	InputTextWatcher(WalletTransferActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The check reads amountEt directly rather than s. It runs after AmountInputFilter has
		// applied the edit.
		if(TextUtils.isEmpty(activity.amountEt.getEditableText().toString().trim())){
			activity.nextBtn.setBackgroundResource(R.drawable.btn_chat_gray);
			// With the listener removed, an empty amount cannot reach onClick through this button,
			// although onClick checks for it too.
			activity.nextBtn.setOnClickListener(null);
		} else {
			activity.nextBtn.setBackgroundResource(R.drawable.bg_common_blue_btn_selector);
			activity.nextBtn.setOnClickListener(activity);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

	@Override
	public void afterTextChanged(Editable s) {}
}
