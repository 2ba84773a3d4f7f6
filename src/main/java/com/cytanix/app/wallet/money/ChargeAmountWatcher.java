/*
 * Keeps the charge screen's controls in step with the amount field. When the trimmed text is
 * empty, spaces-only text included, the clear icon is hidden and the next button turns gray;
 * otherwise the icon shows and the button takes the blue selector.
 */
package com.cytanix.app.wallet.money;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

class ChargeAmountWatcher implements TextWatcher {
	
	final WalletChargeActivity activity;
	
	ChargeAmountWatcher(WalletChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		// Reads the field itself rather than s, and only changes the background, not the button's
		// click handling.
		if (TextUtils.isEmpty(activity.amountEt.getEditableText().toString().trim())) {
			
			activity.clearIv.setVisibility(View.GONE);
			activity.nextBtn.setBackgroundResource(R.drawable.btn_chat_gray);
		} else {
			
			activity.clearIv.setVisibility(View.VISIBLE);
			activity.nextBtn.setBackgroundResource(R.drawable.bg_common_blue_btn_selector);
		}
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
