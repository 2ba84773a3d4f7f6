/*
 * Screen for topping up fish coins for an account, which is the logged-in user by default and can
 * be switched by tapping the avatar. The amount watcher fills inputAmount, payAmount and
 * fishAmount. When a pay password has been set, Next queries the bank cards, and
 * ChargeFishBalanceCallback opens the password dialog. Dialog results come back through handle,
 * chosen by field 662, and a submitted order goes on through ChargeFishPayCallback and then
 * ChargeFishResultCallback. The helper classes read and write this activity's package-private
 * fields.
 */
package com.cytanix.app.wallet.chargefish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.CytanixApp;
import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.app.wallet.bankcard.PayPwdDialog;
import com.cytanix.app.wallet.bankcard.TransferChoiceDialog;
import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.wallet.safemanager.WalletSetPwdActivity;
import com.cytanix.app.wallet.transfer.WalletTransferFriendActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 鱼币充值
 *
 */
public class WalletChargeFishActivity extends CytanixActivity implements ResultHandler{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_chargefish);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		// walletValue is the account the top-up is for; it starts as the logged-in account.
		walletValue = mApplication.getAccountCode();
		// The balance is in hundredths of a yuan (divided by 100 for display), or 0 if the extra
		// is absent.
		walletMoney = getIntent().getLongExtra("wallet_money", 0);
		((TextView)findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_charge_fish);
		nextBtn = (Button) findViewById(R.id.next_btn);
		findViewById(R.id.head_iv).setOnClickListener(this);
		inputEt = (EditText) findViewById(R.id.input_et);
		payTv = (TextView) findViewById(R.id.pay_tv);
		fishTv = (TextView) findViewById(R.id.fish_tv);
		loadAccountInfo(walletValue);
		
		// Built while payAmount is still 0, so the shortfall text shows only when walletMoney is 0
		// or less; a balance of 1234 shows "零钱(12.34)".
		balanceText = walletMoney > payAmount * 100 ? "零钱(" + (float)walletMoney/100 + ")" : "零钱(" + (float)walletMoney/100 + ") " + "零钱不足";
		// Must exist before Next is tapped, since ChargeFishBalanceCallback clears and refills it.
		bankNames = new ArrayList<String>();
		// Attached after nextBtn, payTv and fishTv are bound, because the watcher writes to them.
		inputEt.addTextChangedListener(new ChargeFishTextWatcher(this));
		
	}
	
	private EditText inputEt;

	TextView payTv;

	TextView fishTv;
	/**
	 * Grams of fish coin, 100 for each yuan entered.
	 */
	int fishAmount;

	/**
	 * Yuan to pay, including the 2% surcharge added by the watcher.
	 */
	float payAmount;

	long walletMoney;
	private long walletValue;

	/**
	 * Whole yuan as typed, sent with the pay order.
	 */
	int inputAmount;

	Button nextBtn;

	/**
	 * Map returned by card choice; ChargeFishPayCallback reads the card from its field 651.
	 */
	CytanixMap selectedBank;
	ArrayList<CytanixMap> bankCards;
	ArrayList<String> bankNames;

	String balanceText;
	

	
	private void loadAccountInfo (long accountCode) {
		CytanixApp.getInfoLoader().setName((TextView)findViewById(R.id.name_tv), accountCode, 0.6f);
		CytanixApp.getInfoLoader().setIcon((ImageView)findViewById(R.id.head_iv), accountCode, R.drawable.ic_default);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.head_iv: // 点头像切换账号
			Intent intent = new Intent(this, WalletTransferFriendActivity.class);
			intent.putExtra("opeare_type", 3);
			// Request code 4 is the one onActivityResult matches to take the chosen account.
			startActivityForResult(intent, 4);
			break;
		case R.id.next_btn: // 点击下一步
			// Without the password flag no card query is made and the user is sent to set a pay
			// password.
			if (SettingSPUtil.getBoolean("wallet_pwd_set")) {
				WalletEngine.queryBankCardList(2, 4, new ChargeFishBalanceCallback(this));
			} else {
				startActivity(new Intent(this, WalletSetPwdActivity.class));
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void handle(CytanixMap data) {
		if (data != null) {
			switch ((int)data.getLong(662)) {
			case 0: // 银行卡选择返回

				// Recomputed with the current payAmount: a balance of 1000 against payAmount 10.2
				// fails 1000 > 1020, so "零钱不足" is appended.
				String balance = walletMoney > payAmount * 100 ? "零钱(" + (float)walletMoney/100 + ")" : "零钱(" + (float)walletMoney/100 + ") " + "零钱不足";
				
				TransferChoiceDialog chargeChoiceDialog = new TransferChoiceDialog(this, balance, bankNames, bankCards);
				chargeChoiceDialog.setCallback(this);
				chargeChoiceDialog.show();
				break;
			case 1: // 密码确认返回
				
				selectedBank = data;
				PayPwdDialog dialog = new PayPwdDialog(this, data.getString(256), walletMoney, payAmount, fishAmount, 3, false);
				dialog.setListener(this);
				dialog.show();
				break;
			case 2: // 密码输入成功返回，提交充值

				showLoading(2);
				
				// Sends the chosen account and the whole-yuan amount; the dialog's data map goes
				// along so ChargeFishPayCallback can read its field 125.
				WalletEngine.submitPayOrder(0, 236, walletValue, inputAmount, 0, 0, new ChargeFishPayCallback(this, data));
				break;
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 4 && data != null) { // 选择账号
			// resultCode is not checked, only that data is non-null; a missing extra falls back to
			// the logged-in account.
			walletValue = data.getLongExtra("wallet_value", mApplication.getAccountCode());
			loadAccountInfo(walletValue);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
