/*
 * Enables the forget-password screen's next button only while the code field has text, and hides
 * the charge_flyt view when the field empties.
 */
package com.cytanix.app.wallet.safemanager;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

class ForgetPwdCodeWatcher implements TextWatcher{
	final WalletForgetPwdActivity activity;

	ForgetPwdCodeWatcher(WalletForgetPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable arg0) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		if (TextUtils.isEmpty(arg0)) {
			activity.findViewById(R.id.charge_flyt).setVisibility(View.GONE);
			activity.nextButton.setOnClickListener(null);
			activity.nextButton.setBackgroundResource(R.drawable.btn_chat_gray);
		} else {
			// The parse result is discarded; text that is not an integer throws
			// NumberFormatException here, before the button is enabled.
			Integer.valueOf(arg0.toString().trim());
			activity.nextButton.setOnClickListener(activity);
			activity.nextButton.setBackgroundResource(R.drawable.bg_common_blue_btn_selector);
		}
	}
}
