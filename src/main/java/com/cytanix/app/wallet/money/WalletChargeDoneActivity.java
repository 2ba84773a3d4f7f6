/*
 * Result screen for a balance top-up (type 0) or a withdrawal (any other type). It shows the bank
 * name and amount from the intent, picks the titles and a done or waiting icon by type, and closes
 * on back or Next.
 */
package com.cytanix.app.wallet.money;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 零钱充值\提现结果界面
 *
 */
public class WalletChargeDoneActivity extends CytanixActivity {

	private TextView moneyTv;

	private TextView bankTv;

	private TextView titleTv;

	private ImageView titleIv;

	private Button nextBtn;

	private int operateType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_done);

		// A missing extra gives 0, so the screen shows the top-up texts.
		operateType = getIntent().getIntExtra("opeare_type", 0);

		bankTv = (TextView) findViewById(R.id.bank_tv);
		moneyTv = (TextView) findViewById(R.id.money_tv);

		bankTv.setText(getIntent().getStringExtra("wallet_bank_name"));
		// Read as a float and printed before the sign, so 50.0 shows "50.0￥"; an extra of another
		// type reads as 0.
		moneyTv.setText(getIntent().getFloatExtra("wallet_money", 0) + "￥");

		titleTv = (TextView) findViewById(R.id.title_tv);
		titleIv = (ImageView) findViewById(R.id.title_iv);

		if (operateType == 0) {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_charge_detail_title);
			titleTv.setText(R.string.wallet_charge_done);
			titleIv.setBackgroundResource(R.drawable.ic_wallet_done);
		} else {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_widthdraw_detail_title);
			titleTv.setText(R.string.wallet_widthdraw_done);
			// Withdrawal gets the waiting icon, top-up the done icon.
			titleIv.setBackgroundResource(R.drawable.ic_wallet_wait);
		}

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		nextBtn = (Button) findViewById(R.id.next_btn);
		nextBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
		case R.id.next_btn:
			finish();
			break;
		}
	}
}
