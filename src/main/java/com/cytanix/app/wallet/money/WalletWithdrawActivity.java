/*
 * Collects a withdrawal. It shows the balance passed in hundredths and requests the bank cards for
 * the picker. On next it checks that a card is chosen and that the amount parses, then opens
 * WalletChargePwdActivity with operation type 1 and request code 1. bankNames, bankList and
 * selectedBank are package fields that this class only reads.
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

import java.text.DecimalFormat;
import java.util.ArrayList;

public class WalletWithdrawActivity extends CytanixActivity {
	
	TextView bankTv;
	private TextView leaveTv;
	EditText amountEt;
	Button nextBtn;
	
	ArrayList<String> bankNames;
	ArrayList<CytanixMap> bankList;
	
	/**
	 * Must be non-null before next goes on; it travels to the password screen under wallet_value2.
	 */
	CytanixMap selectedBank;
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.app_common_bar_left_iv:
			finish();
			break;
			
		case R.id.bank_llyt:
			// With no labels the bank row tap is ignored, so the picker never opens empty.
			if (bankNames == null || bankNames.size() == 0) {
				
				return;
			}
			
			new BankCardSelectPopup(this, bankNames, new WithdrawBankSelectListener(this))
					.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
			break;
			
		case R.id.widthdraw_all_tv:
			DecimalFormat widthdrawAllFormat = new DecimalFormat("0.0#");
			// Fills the field with the whole balance, so 12345 hundredths becomes 123.45, which
			// then goes through the same checks on next.
			amountEt.setText(widthdrawAllFormat.format((float)getIntent().getLongExtra("wallet_money", 0) / 100));
			break;
			
		case R.id.next_btn:
			
			if (selectedBank == null) {
				
				toast("请选择银行卡");
				return;
			}
			
			// Emptiness is checked here. Text that is not a number, for example a lone ".", is
			// rejected below when it is parsed.
			if (TextUtils.isEmpty(amountEt.getText().toString().trim())) {
				
				toast("请输入提现金额");
				return;
			}
			
			Float amount;
			try {
				// The parsed amount goes on as a boxed Float in the units typed, not as the long
				// hundredths this screen received under the same key.
				amount = Float.valueOf(amountEt.getText().toString().trim());
			} catch (NumberFormatException e) {
				toast("请输入提现金额");
				return;
			}
			
			Intent intent = new Intent(this, WalletChargePwdActivity.class);
			intent.putExtra("wallet_money", amount);
			intent.putExtra("wallet_value2", selectedBank);
			intent.putExtra("opeare_type", 1);
			// The password screen passes this label on to WalletChargeDoneActivity when the charge
			// callback succeeds.
			intent.putExtra("wallet_bank_name", bankTv.getText().toString());
			startActivityForResult(intent, 1);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_widthdraw);
		
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(R.string.wallet_money_widthdraw);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.bank_llyt).setOnClickListener(this);
		findViewById(R.id.widthdraw_all_tv).setOnClickListener(this);
		
		bankTv = (TextView) findViewById(R.id.bank_tv);
		leaveTv = (TextView) findViewById(R.id.leave_tv);
		amountEt = (EditText) findViewById(R.id.input_et);
		nextBtn = (Button) findViewById(R.id.next_btn);
		
		// The next button is wired at once here, while the charge screen waits until cards arrive.
		nextBtn.setOnClickListener(this);
		
		DecimalFormat leaveFormat = new DecimalFormat("0.0#");
		leaveTv.setText("零钱余额\uffe5" + leaveFormat.format((float)getIntent().getLongExtra("wallet_money", 0) / 100));
		
		WalletEngine.queryBankCardList(2, 4, new WalletWithdrawCallback(this));
		
		amountEt.addTextChangedListener(new WithdrawAmountWatcher(this));
	}
}
