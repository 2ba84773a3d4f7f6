/*
 * Collects a new bank card's details and hands them to the password screen, which finishes adding
 * the card. Card type and branch come back from two picker screens through onActivityResult, the
 * holder name comes from WalletInfoCallback, and the SMS token comes from SmsCodeCallback, which
 * also starts CountdownTask. submit checks each field in turn and, once all pass, starts
 * WalletSetPwdActivity; when that returns, this screen closes.
 */
package com.cytanix.app.wallet.bank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.BankCardInfo;
import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.wallet.safemanager.WalletSetPwdActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 添加银行卡页面
 * 
 */
public class WalletAddBankActivity extends CytanixActivity {

	private EditText cardNumberEt, phoneEt, codeEt, cv2Et;
	private TextView cardTypeTv, cardAddressTv;
	private TextView checkTv;
	TextView getCodeTv;

	private String cardNumber, bankName, branchCode, phone, cv2, smsCode;
	private String cardTypeCode;
	/**
	 * cardCategory and cardProperty keep these fixed values; nothing here changes them before they
	 * go into the card map.
	 */
	private String cardCategory = "C";
	private String cardProperty = "P";
	private String cardTypeName = "";
	BankCardInfo walletInfo;
	String verifyToken;
	String holderName;
	/**
	 * Seconds left before the code can be requested again; CountdownTask reads and decrements it.
	 */
	int countdownSeconds = 60;

	/**
	 * Tracks the agreement checkbox; the next button has a click listener only while this is true.
	 */
	private boolean agreeChecked = false;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.card_type_tv:
			startActivityForResult(new Intent(this, WalletBankNameListActivity.class), 2);
			break;
		// The branch screen searches by bank code, so a card type must be chosen first to supply
		// it.
		case R.id.card_address_tv:
			if (TextUtils.isEmpty(cardTypeCode)) {
				toast("请先完成卡类型选择");
			} else {
				Intent i = new Intent(this, WalletBankAccountAddressActivity.class);
				i.putExtra("wallet_bank_code", cardTypeCode);
				i.putExtra("wallet_bank_name", bankName);
				startActivityForResult(i, 3);
			}
			break;
		case R.id.getcode_tv:
			WalletEngine.queryBySerial(0, "99", new SmsCodeCallback(this));
			break;
		// Toggling the agreement also attaches or removes the next button's listener, so the
		// button does nothing while the box is unchecked; onCreate never attaches it.
		case R.id.check_tv:
			if (agreeChecked) {
				checkTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_uncheck, 0, 0, 0);
				findViewById(R.id.next_btn).setOnClickListener(null);
				findViewById(R.id.next_btn).setBackgroundResource(R.drawable.btn_chat_gray);
				agreeChecked = false;
			} else {
				findViewById(R.id.next_btn).setOnClickListener(this);
				checkTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_check_checked, 0, 0, 0);
				findViewById(R.id.next_btn).setBackgroundResource(R.drawable.bg_common_blue_btn_selector);
				agreeChecked = true;
			}
			break;
		case R.id.next_btn:
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_add_bank);
		
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_addbank);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.check_tv).setOnClickListener(this);
		this.checkTv = (TextView) findViewById(R.id.check_tv);
		this.getCodeTv = (TextView) findViewById(R.id.getcode_tv);
		getCodeTv.setOnClickListener(this);
		this.codeEt = (EditText) findViewById(R.id.code_et);
		this.cardNumberEt = (EditText) findViewById(R.id.bank_et);
		this.phoneEt = (EditText) findViewById(R.id.phone_et);
		this.cv2Et = (EditText) findViewById(R.id.cv2_et);
		this.cardTypeTv = (TextView) findViewById(R.id.card_type_tv);
		this.cardAddressTv = (TextView) findViewById(R.id.card_address_tv);
		cardTypeTv.setOnClickListener(this);
		cardAddressTv.setOnClickListener(this);
		WalletEngine.queryWalletInfo(1, 2, new WalletInfoCallback(this));
	}

	/**
	 * Validates in a fixed order and stops at the first gap with a toast: card number, holder
	 * name, card type, branch, phone, the security code only for credit cards, then the SMS code.
	 */
	private void submit() {
		this.cardNumber = cardNumberEt.getText().toString().trim();
		if (TextUtils.isEmpty(cardNumber)) {
			toast("请输入银行卡号");
		} else if (TextUtils.isEmpty(holderName)) {
			toast("持卡人信息错误");
		} else if (TextUtils.isEmpty(cardTypeCode)) {
			toast("请完善卡类型");
		} else if (TextUtils.isEmpty(branchCode)) {
			toast("请完善开户支行信息");
		} else {
			this.phone = phoneEt.getText().toString().trim();
			if (TextUtils.isEmpty(phone)) {
				toast("请填写银行预留手机号");
			} else {
				this.cv2 = cv2Et.getText().toString().trim();
				if (this.cardTypeName.equals("信用卡") && TextUtils.isEmpty(cv2)) {
					toast("请填写信用卡背后的安全码");
				} else {
					this.smsCode = codeEt.getText().toString().trim();
					if (TextUtils.isEmpty(smsCode)) {
						toast("请输入收到的短信验证码");
					} else {
						// The verification map pairs the token from SmsCodeCallback with the typed
						// code; the card map carries the card details and adds the security code
						// only when one was typed.
						CytanixMap hashTable = new CytanixMap();
						if (!TextUtils.isEmpty(smsCode)) {
							hashTable.put(5140, verifyToken);
							hashTable.put(5141, smsCode);
						}
						CytanixMap hashTable2 = new CytanixMap();
						hashTable2.put(5161, bankName);
						hashTable2.put(5153, cardNumber);
						hashTable2.put(5154, cardTypeCode);
						hashTable2.put(5155, branchCode);
						hashTable2.put(5156, holderName);
						hashTable2.put(5157, cardCategory);
						hashTable2.put(5158, cardProperty);
						hashTable2.put(5160, phone);
						if (!TextUtils.isEmpty(cv2)) {
							hashTable2.put(5159, cv2);
						}
						Intent intent = new Intent(this, WalletSetPwdActivity.class);
						// Operation type 6 and request code 1 tie this launch to the finish in
						// onActivityResult.
						intent.putExtra("opeare_type", 6);
						intent.putExtra("wallet_value", hashTable);
						intent.putExtra("wallet_value2", hashTable2);
						startActivityForResult(intent, 1);
					}
				}
			}
		}
	}

	/**
	 * Each call resets the count to 60 and posts the first tick one second later on a new Handler.
	 */
	final void startCountdown() {
		countdownSeconds = 60;
		Handler handler = new Handler();
		handler.postDelayed(new CountdownTask(this, handler), 1000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any return from the password screen closes this one, whatever its result code.
		if (requestCode == 1) {
			finish();
		}
		if (data != null) {
			if (requestCode == 2 || requestCode == 3) {
				// Both child screens return their choice as an CytanixMap under "wallet_value".
				CytanixMap pwd = (CytanixMap) data.getSerializableExtra("wallet_value");
				switch (requestCode) {
				case 2:
					bankName = pwd.getString(5161);
					cardTypeCode = pwd.getString(5154);
					// Key 662 is the kind flag set by the type picker: 0 gives the deposit label
					// and any other value the credit label, but the security-code row shows only
					// for exactly 1.
					this.cardTypeName = pwd.getLong(662) == 0L ? "储蓄卡" : "信用卡";
					if (pwd.getLong(662) == 1L) {
						findViewById(R.id.cv2_llyt).setVisibility(View.VISIBLE);
					} else {
						findViewById(R.id.cv2_llyt).setVisibility(View.GONE);
					}
					this.cardTypeTv.setText(bankName + cardTypeName);
					break;
				case 3:
					// The branch code and label come from the row the user tapped on the branch
					// screen.
					branchCode = pwd.getString(5155);
					cardAddressTv.setText(pwd.getString(5161));
					break;
				default:
					break;
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
