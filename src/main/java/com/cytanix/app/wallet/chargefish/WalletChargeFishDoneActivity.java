/*
 * Result screen after a fish-coin top-up. It reads the operation type, name and amount from the
 * launching intent, uses charge titles for type 3 and transfer titles otherwise, and closes on
 * back or Next.
 */
package com.cytanix.app.wallet.chargefish;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 鱼币充值完成界面
 *
 */
public class WalletChargeFishDoneActivity extends CytanixActivity {

	private TextView nameTv;

	private TextView moneyTv;

	private TextView titleTv;

	private ImageView titleIv;

	private Button nextBtn;

	private int operateType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_charge_fish_done);

		// Missing extra gives 0, which selects the transfer titles.
		operateType = getIntent().getIntExtra("opeare_type", 0);

		nameTv = (TextView) findViewById(R.id.name_tv);
		moneyTv = (TextView) findViewById(R.id.money_tv);

		nameTv.setText(getIntent().getStringExtra("wallet_bank_name"));
		// Read as a float to match the float payAmount the sender puts, so 10.2 shows "￥10.2"; an
		// extra of another type would read as 0.
		moneyTv.setText("￥" + getIntent().getFloatExtra("wallet_money", 0));

		titleTv = (TextView) findViewById(R.id.title_tv);
		titleIv = (ImageView) findViewById(R.id.title_iv);

		if (operateType == 3) {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_charge_detail_title);
			titleTv.setText(R.string.wallet_chargefish_pay_done);
		} else {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_transfer_detail_title);
			titleTv.setText(R.string.wallet_transfer_done);
		}

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		nextBtn = (Button) findViewById(R.id.next_btn);
		nextBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
		// Back and Next both fall through to finish.
		case R.id.next_btn:
			finish();
			break;
		}
	}
}
