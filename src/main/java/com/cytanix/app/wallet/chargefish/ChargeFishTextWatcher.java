/*
 * Recomputes the fish-coin preview on every change to the amount field. Empty input hides the
 * charge panel and disables Next. Otherwise it parses the amount, enables Next, and writes the pay
 * and fish amounts into the activity's shared fields and labels.
 */
package com.cytanix.app.wallet.chargefish;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.cytanix.heshan.jingwu.app.R;

class ChargeFishTextWatcher implements TextWatcher {
	
	final WalletChargeFishActivity activity;
	
	ChargeFishTextWatcher(final WalletChargeFishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s)) {
			activity.findViewById(R.id.charge_flyt).setVisibility(View.GONE);
			// Removing the listener is what disables Next; the gray background only shows the
			// state.
			activity.nextBtn.setOnClickListener(null);
			activity.nextBtn.setBackgroundResource(R.drawable.btn_chat_gray);
		} else {
			// The text must parse as an int; inputAmount is later sent to submitPayOrder by the
			// activity's handle method.
			activity.inputAmount = Integer.valueOf(s.toString().trim());
			activity.findViewById(R.id.charge_flyt).setVisibility(View.VISIBLE);
			activity.nextBtn.setOnClickListener(activity);
			activity.nextBtn.setBackgroundResource(R.drawable.bg_common_blue_btn_selector);
			
			// Entering 10 gives payAmount 10.2 and fishAmount 1000, shown as "10.2元" and "1000g".
			activity.payAmount = activity.inputAmount * 1.02f;
			activity.fishAmount = activity.inputAmount * 100;
			
			activity.payTv.setText(activity.payAmount + "元");
			activity.fishTv.setText(activity.fishAmount + "g");
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
}
