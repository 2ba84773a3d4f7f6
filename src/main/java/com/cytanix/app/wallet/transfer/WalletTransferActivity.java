/*
 * Transfer screen for one friend. onCreate reads the map built by FriendWalletCallback and wires
 * the amount field to AmountInputFilter and InputTextWatcher. Next validates the amount, requires
 * a payment password to be set and checks the balance before opening PayPwdDialog. Dialog results
 * return through handle, where key 662 selects a step: 0 shows the payment-source choice, 1 asks
 * for the password, 2 submits the transfer. TransferResultCallback then reports the outcome.
 */
package com.cytanix.app.wallet.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

public class WalletTransferActivity extends CytanixActivity implements ResultHandler {

	private long friendId;
	/**
	 * Balance in hundredths, as the comparison with amount * 100 shows; 1234 is displayed as
	 * 12.34.
	 */
	private long balance;
	private EditText descEt;
	
	/**
	 * walletInfo comes from the intent. friendInfo is the map received at step 1, and it supplies
	 * the payee name at step 2.
	 */
	private CytanixMap walletInfo, friendInfo;
	
	InputFilter amountFilter = new AmountInputFilter(this);
	
	EditText amountEt;
	Button nextBtn;
	
	/**
	 * Set on Next before any PayPwdDialog opens; handle reads it again at steps 0 and 2.
	 */
	float amount;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			this.finish();
			break;
		case R.id.next_btn:
			if(TextUtils.isEmpty(amountEt.getText().toString().trim())){
				toast("请输入转账金额");
			} else if(!SettingSPUtil.getBoolean("wallet_pwd_set")) {
				Intent intent = new Intent(this, WalletSetPwdActivity.class);
				startActivity(intent);
			} else {
				// The filter allows at most two decimals; a lone "." passes it and is refused here
				// like an empty amount.
				try {
					amount = Float.valueOf(amountEt.getText().toString().trim());
				} catch (NumberFormatException e) {
					toast("请输入转账金额");
					break;
				}
				// The float product decides the case. With balance 1000, amount 10.00 gives 1000.0
				// and passes, while 10.01 gives about 1001 and opens the top-up dialog.
				if(balance < amount * 100) {
					ConfigurableDialog configurableDialog = new ConfigurableDialog(this, 1);
					configurableDialog.setHint("您零钱(剩余" + balance / 100f + ")余额不足");
					configurableDialog.setOkText("去充值");
					configurableDialog.setCancelText("否");
					configurableDialog.setOkClickListener(new ChargeClickListener(this, configurableDialog));
				} else {
					// Null is passed where step 1 later passes the string at key 256.
					PayPwdDialog payPwdDialog = new PayPwdDialog(this, null, balance, amount, 0, 4, false);
					payPwdDialog.setRecipientName(((TextView) findViewById(R.id.name_tv)).getText().toString().trim());
					payPwdDialog.setListener(this);
					payPwdDialog.show();
				}
			}
			break;
		default:
			break;
		}
	}

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_transfer);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText(R.string.wallet_transfer_accounts);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		
		walletInfo = getIntent().getSerializableExtra("wallet_value") == null ? null : (CytanixMap) getIntent().getSerializableExtra("wallet_value");
		// A missing map or a zero friend id ends the screen before any view is wired. Every later
		// method relies on friendId, balance and the views being set.
		if(walletInfo == null || walletInfo.getLong(48) == 0) {
			toast("数据出错");
			finish();
			return;
		}
		friendId = walletInfo.getLong(48);
		balance = walletInfo.getLong(5145);
		// The name shown here is also read back later as the recipient name for the dialogs and
		// the done screen.
		CytanixApp.getInfoLoader().setName((TextView) findViewById(R.id.name_tv), friendId, 0.6f);
		CytanixApp.getInfoLoader().setIcon((ImageView) findViewById(R.id.head_iv), friendId, R.drawable.ic_default);
		
		amountEt = (EditText) findViewById(R.id.input_et);
		descEt = (EditText) findViewById(R.id.desc_et);
		nextBtn = (Button) findViewById(R.id.next_btn);
		amountEt.addTextChangedListener(new InputTextWatcher(this));
		// setFilters replaces the field's filter array, so the two-decimal filter is the only one
		// on it.
		amountEt.setFilters(new InputFilter[] {amountFilter});
	}

	/** 支付结果回调 **/
	@Override
	public void handle(CytanixMap cytanixMap) {
		// A null result is ignored and leaves the flow where it was.
		if(cytanixMap == null) {
			return;
		}
		
		switch ((int)cytanixMap.getLong(662)) {
		case 0:
			// Step 0 labels the balance and marks it insufficient when needed. The choice dialog's
			// result comes back to this method.
			String payTV = "零钱(" + balance / 100f + ")";
			if(balance < amount * 100) {
				payTV += " 零钱不足";
			}
			TransferChoiceDialog choiceDialog = new TransferChoiceDialog(this, payTV, null, null);
			choiceDialog.setCallback(this);
			choiceDialog.show();
			break;
		case 1:
			// 校验密码
			friendInfo = cytanixMap;
			PayPwdDialog payPwdDialog = new PayPwdDialog(this, cytanixMap.getString(256), balance, amount, 0, 4, false);
			payPwdDialog.setRecipientName(((TextView) findViewById(R.id.name_tv)).getText().toString().trim());
			payPwdDialog.setListener(this);
			payPwdDialog.show();
			break;
		case 2:
			// 密码通过
			
			String name = "";
			// The name stays empty when step 1 never ran or its map has no nested map at key 651.
			if (friendInfo != null && friendInfo.getCytanixMap(651) != null) {
				name = friendInfo.getCytanixMap(651).getString(5153);
			}
			
			// The amount is sent as an int of hundredths, rounded to the nearest unit.
			WalletEngine.submitWithdraw(2, walletInfo.getString(5136),
					cytanixMap.getString(125),
					name,
					Math.round(amount * 100), friendId, descEt.getText().toString().trim(), walletInfo.getString(5169), new TransferResultCallback(this));
			break;
		default:
			break;
		}
	}
}
