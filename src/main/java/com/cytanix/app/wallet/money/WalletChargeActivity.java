/*
 * Screen for topping up the wallet balance from a bank card. onCreate starts the bank-card query
 * with BankCardQueryCallback and attaches ChargeAmountWatcher; both get this activity, as does
 * BankSelectListener, and the fields below are package-private. Next checks that a card and an
 * amount are set, then opens WalletChargePwdActivity for result and closes when it returns.
 */
package com.cytanix.app.wallet.money;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.BankCardSelectPopup;
import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 零钱充值
 * 
 */
public class WalletChargeActivity extends CytanixActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_charge);

		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_money_charge);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		bankTv = (TextView) findViewById(R.id.bank_tv);
		clearIv = findViewById(R.id.clear_iv);
		amountEt = (EditText) findViewById(R.id.input_et);
		nextBtn = (Button) findViewById(R.id.next_btn);
		clearIv.setOnClickListener(this);

		// The query is asynchronous, so bankNames can still be null when the card row is tapped;
		// the bank_llyt case checks for this.
		WalletEngine.queryBankCardList(2, 4, new BankCardQueryCallback(this));
		amountEt.addTextChangedListener(new ChargeAmountWatcher(this));
	}

	TextView bankTv;
	View clearIv;
	EditText amountEt;
	Button nextBtn;

	ArrayList<CytanixMap> bankCards;
	ArrayList<String> bankNames;

	String bankCode;
	String bankSubName;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any return on request 1 closes this screen; resultCode is not checked.
		if (requestCode == 1) { // 充值结束，关闭当前界面
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.bank_llyt: // 选择银行卡
			if (bankNames != null && bankNames.size() != 0) {
				BankCardSelectPopup pop = new BankCardSelectPopup(this, bankNames, new BankSelectListener(this));
				pop.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			}
			break;
		case R.id.clear_iv:
			amountEt.setText("");
			break;
		case R.id.next_btn:
			// The card is checked before the amount, so with both missing only the card prompt
			// shows.
			if (TextUtils.isEmpty(bankCode)) {
				toast("请选择银行卡");
			} else if (TextUtils.isEmpty(amountEt.getText().toString().trim())) {
				toast("请输入充值金额");
			} else {
				Intent intent = new Intent(this, WalletChargePwdActivity.class);
				// Put as an int of whole yuan; no "opeare_type" is sent, so the password screen
				// defaults to type 0 and reads it with getIntExtra.
				intent.putExtra("wallet_money", Integer.valueOf(amountEt.getText().toString().trim()));
				intent.putExtra("wallet_bank_code", bankCode);
				intent.putExtra("wallet_bank_name", bankTv.getText().toString());
				// Read back by WalletChargePwdActivity as an argument of submitBankTransfer.
				intent.putExtra("wallet_bank_name2", bankSubName);
				startActivityForResult(intent, 1);
			}
			break;
		default:
			break;
		}
	}
}
