/*
 * Watches the withdraw amount field. It switches the next button between grey and blue as the
 * field empties or fills, and caps the amount at the balance passed in the wallet_money extra.
 */
package com.cytanix.app.wallet.money;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cytanix.heshan.jingwu.app.R;

import java.text.DecimalFormat;

class WithdrawAmountWatcher implements TextWatcher{
	
	final WalletWithdrawActivity activity;

	WithdrawAmountWatcher(WalletWithdrawActivity activity) {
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
		if (TextUtils.isEmpty(activity.amountEt.getEditableText().toString().trim())) {
			activity.nextBtn.setBackgroundResource(R.drawable.btn_chat_gray);
		} else {
			activity.nextBtn.setBackgroundResource(R.drawable.bg_common_blue_btn_selector);
		}
		String money = activity.amountEt.getText().toString().trim();
		//输入的提现金额
		if (!TextUtils.isEmpty(money) && !".".equals(money) && Float.valueOf(money) * 100 > activity.getIntent().getLongExtra("wallet_money", 0)) {
			 DecimalFormat df = new DecimalFormat("0.0#");  
			 activity.amountEt.setText(df.format(activity.getIntent().getLongExtra("wallet_money", 0) / 100f).toString());
			activity.toast("您没有更多的余额了");
		}
	}}
