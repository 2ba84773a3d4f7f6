/*
 * Six-digit pay password entry for a balance top-up (type 0), a withdrawal (type 1) and an
 * identity check (types 9 and 12). onCreate reads the type with its extras and builds a
 * KeyBoardView that sends each key to onKeyInput. onKeyInput keeps pwdDigits and the masked boxes
 * in step and calls submitPwd when the sixth digit arrives. submitPwd joins the digits and sends
 * the WalletEngine request for the type, with a callback that gets this activity.
 */
package com.cytanix.app.wallet.money;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.KeyBoardView;
import com.cytanix.app.widgets.KeyInputListener;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 零钱充值\提现，支付密码输入界面
 *
 */
public class WalletChargePwdActivity extends CytanixActivity implements KeyInputListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_charge_pwd);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);

		// The order of the adds sets each box's index, which matches its slot in pwdDigits.
		pwdViews.add(((TextView) findViewById(R.id.pwd1_tv)));
		pwdViews.add(((TextView) findViewById(R.id.pwd2_tv)));
		pwdViews.add(((TextView) findViewById(R.id.pwd3_tv)));
		pwdViews.add(((TextView) findViewById(R.id.pwd4_tv)));
		pwdViews.add(((TextView) findViewById(R.id.pwd5_tv)));
		pwdViews.add(((TextView) findViewById(R.id.pwd6_tv)));

		operateType = getIntent().getIntExtra("opeare_type", 0);
		if (operateType == 0) { // 充值零钱支付密码输入
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_money_charge);
			((TextView) findViewById(R.id.title_tv)).setText(R.string.wallet_recharge);
			// Type 0 receives whole yuan as an int, widened into the float money.
			money = getIntent().getIntExtra("wallet_money", 0);
			bankCode = getIntent().getStringExtra("wallet_bank_code");
		} else if (operateType == 1) { // 零钱提取支付密码数输入
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_money_widthdraw);
			((TextView) findViewById(R.id.title_tv)).setText(R.string.wallet_money_widthdraw);
			// Type 1 expects a float amount and the card map under "wallet_value2".
			money = getIntent().getFloatExtra("wallet_money", 0);
			selectedCard = (CytanixMap) getIntent().getSerializableExtra("wallet_value2");
		} else if (operateType == 12 || operateType == 9) {
			((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("验证身份");
			((TextView) findViewById(R.id.title_tv)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.money_tv)).setVisibility(View.GONE);
		}

		((TextView) findViewById(R.id.money_tv)).setText(money + "");

		keyBoard = new KeyBoardView(this);
		keyBoard.setListener(this);

		// PwdDelayRunnable is given this activity and runs 1000 ms later on the view's queue.
		findViewById(R.id.pwd6_tv).postDelayed(new PwdDelayRunnable(this), 1000);
	}

	@Override
	protected void onDestroy() {
		// The keyboard is hidden before the activity is torn down.
		keyBoard.hideKeyboard();
		super.onDestroy();
	}

	int operateType;
	/**
	 * Yuan; stays 0 for types 9 and 12, whose amount label is hidden.
	 */
	float money = 0;

	KeyBoardView keyBoard;
	private String bankCode;
	private CytanixMap selectedCard;

	private ArrayList<TextView> pwdViews = new ArrayList<TextView>();
	private int pwdLength;
	/**
	 * Slot i holds digit i; pwdLength counts filled slots from 0 to 6.
	 */
	private String[] pwdDigits = new String[6];

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	public void onKeyInput(String data) {
		// With all six filled, only "del" is taken, so extra digits are ignored; "del" at length 6
		// drops it to 5 and clears slot 5.
		if (data.equals("del") || pwdLength != 6) {
			// "del" on an empty entry does nothing.
			if (data.equals("del") == true && pwdLength > 0) {
				pwdLength--;
				pwdDigits[pwdLength] = "";
			} else if (!data.equals("del")) {
				pwdDigits[pwdLength] = data;
				pwdLength++;
			}

			// All six boxes are redrawn each time, with a dot for each filled slot.
			for (int i = 0; i < 6; i++) {
				if (i < pwdLength) {
					pwdViews.get(i).setText("●");
				} else {
					pwdViews.get(i).setText("");
				}
			}

			// Fires whenever the count reaches 6, so deleting and retyping the last digit submits
			// again.
			if (pwdLength == 6) {
				submitPwd();
			}
		}
	}

	private void submitPwd() {
		// Deleted slots hold "", but all six are filled by the time this runs.
		String pwd = "";
		for (int i = 0; i < 6; i++) {
			pwd += pwdDigits[i];
		}

		// The cast binds before the multiply, so the fraction is dropped and then scaled: money
		// 50.0 sends 5000.
		if (operateType == 0) { // 零钱充值
			// 充值接口调用
			WalletEngine.submitBankTransfer(2, pwd, bankCode, getIntent().getStringExtra("wallet_bank_name2"), ((int) money * 100),
					new ChargeResultCallback(this));
		} else if (operateType == 1) { // 零钱提取

			/** 提取接口调用. */
			CytanixMap values = new CytanixMap();
			values.put(5137, pwd);
			// Withdrawal instead rounds in double: 12.34 becomes 1233.99… and rounds to 1234.
			values.put(5203, Math.round(money * 100d));
			values.put(5152, selectedCard);

			WalletEngine.submitMapDirect(2, values, new ChargeFallbackCallback(this));

		} else if (operateType == 12 || operateType == 9) {
			// 请求service，验证密码
			WalletEngine.queryByAccount(2, pwd, new PwdVerifyCallback(this));
		}
	}

}
