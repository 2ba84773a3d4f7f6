/*
 * Shows the user's bank cards and leads to adding a card or setting a card's password. Cards are
 * queried once in onCreate. Each route to adding a card or setting a password sets pendingRefresh,
 * so that onResume queries the list again on return.
 */
package com.cytanix.app.wallet.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.sharepreference.SettingSPUtil;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.BankCardInfo;
import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.wallet.safemanager.WalletSetPwdActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

import java.util.ArrayList;

/**
 * 银行卡管理界面
 * 
 */
public class WalletBankCardListActivity extends CytanixActivity {

	ArrayList<CytanixMap> cards;
	ListView cardListView;
	BankCardListAdapter adapter;
	BankCardInfo walletInfo;
	/**
	 * onResume clears this and reloads once, so the first resume after onCreate does not query a
	 * second time.
	 */
	boolean pendingRefresh = false;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.add_btn:
			// Set even when the real-name dialog is built instead of the add screen opening.
			pendingRefresh = true;
			// Adding a card through this button needs the wallet_ceri_set preference; without it a
			// dialog offers to go to certification. The list header skips this check.
			if (!SettingSPUtil.getBoolean("wallet_ceri_set")) {
				ConfigurableDialog dialog = new ConfigurableDialog(this, 1);
				dialog.setHint(getResources().getString(R.string.wallet_norealname_dialog_hint));
				dialog.setCancelText("否");
				dialog.setOkText("去认证");
				dialog.setOkClickListener(new CertificationClickListener(this, dialog));
				dialog.setCancelClickListener(new DialogDismissClickListener(this, dialog));
			} else {
				startActivity(new Intent(this, WalletAddBankActivity.class));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_bank_card_list);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.add_btn).setOnClickListener(this);
		this.walletInfo = getIntent().getSerializableExtra("wallet_value") == null ? null : (BankCardInfo) getIntent().getSerializableExtra("wallet_value");
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("银行卡");
		cardListView = (ListView) findViewById(R.id.buscard_manage_lv);
		cardListView.setScrollingCacheEnabled(false);
		// The header's tap opens the add screen; the header is handed to the load callback rather
		// than added to the list here.
		View headerView = getLayoutInflater().inflate(R.layout.include_buscard_manage, null);
		headerView.setOnClickListener(new AddCardClickListener(this));
		WalletEngine.queryBankCardList(2, 4, new BankCardLoadCallback(this, headerView));
	}
	
	public void startSetPassword(CytanixMap card) {
		pendingRefresh = true;
		Intent i = new Intent(this, WalletSetPwdActivity.class);
		i.putExtra("opeare_type", 7);
		i.putExtra("wallet_value2", card);
		startActivity(i);
	}

	@Override
	protected void onResume() {
		if (pendingRefresh) {
			pendingRefresh = false;
			WalletEngine.queryBankCardList(2, 4, new BankCardRefreshCallback(this));
		}
		super.onResume();
	}
}
