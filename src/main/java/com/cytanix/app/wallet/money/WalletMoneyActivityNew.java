/*
 * Shows the balance passed in hundredths and leads on to charge or withdrawal. Leaving for either
 * one sets refreshPending, so the next onResume sets result 1 and queries wallet info again
 * through WalletMoneyCallback.
 */
package com.cytanix.app.wallet.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.text.DecimalFormat;

public class WalletMoneyActivityNew extends CytanixActivity {
	
	TextView accountTv;

	long money;
	
	/**
	 * Set only by the charge and withdraw buttons and cleared in onResume, so coming back from any
	 * other screen makes no query.
	 */
	private boolean refreshPending = false;//用于是否需要重新获取钱包总额信息
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.recharge_btn:
			refreshPending = true;
			startActivity(new Intent(this, WalletChargeActivity.class));
			break;
			
		case R.id.withdraw_btn:
			
			refreshPending = true;

			Intent intent = new Intent(this, WalletWithdrawActivity.class);
			intent.putExtra("wallet_money", money);
			startActivity(intent);
			break;

		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_money_new);
		
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(R.string.wallet_money);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.recharge_btn).setOnClickListener(this);
		findViewById(R.id.withdraw_btn).setOnClickListener(this);
		
		money = getIntent().getLongExtra("wallet_money", 0);
		
		accountTv = (TextView) findViewById(R.id.mine_account_tv);
		
		DecimalFormat df = new DecimalFormat("0.0#");
		// A balance of 250 hundredths displays as the fullwidth sign U+FFE5 followed by 2.5.
		accountTv.setText("\uffe5" + df.format((float)money / 100));
	}

	@Override
	protected void onResume() {
		
		if (refreshPending) {
			
			// Result 1 is set before the query answers; the home screen reloads on request code 1
			// whatever the result is.
			setResult(1);
			refreshPending = false;
			WalletEngine.queryWalletInfo(1, 2, new WalletMoneyCallback(this));
		}
		super.onResume();
	}

}
