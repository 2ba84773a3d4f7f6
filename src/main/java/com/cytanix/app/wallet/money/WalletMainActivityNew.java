/*
 * Hosts the wallet home screen: onCreate wires every tile and starts the wallet query, whose
 * callback fills walletInfo and the balance text. Until walletInfo is set, the balance, transfer,
 * charge-fish and bank tiles only toast, while the stock and bus card tiles open regardless.
 * Screens started with request code 1, the balance screen and password setup, trigger a fresh
 * wallet query when they return.
 */
package com.cytanix.app.wallet.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cytanix.app.stock.StockMainActivity;
import com.cytanix.app.wallet.WalletBlueToothcardActivity;
import com.cytanix.app.wallet.bankcard.BankCardInfo;
import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.wallet.bank.WalletBankCardListActivity;
import com.cytanix.app.wallet.chargefish.WalletChargeFishActivity;
import com.cytanix.app.wallet.transfer.WalletTransferFriendActivity;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ItemSelectorDialog;
import com.cytanix.heshan.jingwu.app.R;

public class WalletMainActivityNew extends CytanixActivity {
	
	/**
	 * Created on the first More tap and reused afterwards.
	 */
	ItemSelectorDialog moreMenu;
	
	TextView changeMoneyTv;
	
	/**
	 * Null until WalletInfoCallback gets a result, and replaced each time it does.
	 */
	BankCardInfo walletInfo;
	
	/**
	 * Builds the menu only on the first call, where the dialog shows itself, and shows it again on
	 * later calls when it is not already visible. The listener is attached again on every call.
	 */
	private void showMoreMenu() {
		
		if (moreMenu == null) {
			
			// The order of these items fixes the positions that MoreMenuItemClickListener switches
			// on.
			String[] items = new String[] { "交易记录", "安全管理", "实名认证" };
			
			moreMenu = new ItemSelectorDialog(this, items, null);
		} else {
			
			if (!moreMenu.isShowing()) {
				
				moreMenu.show();
			}
		}
		
		moreMenu.setOnItemClickListener(new MoreMenuItemClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Any result code triggers the refresh, cancellation included, and the refresh goes
		// through WalletInfoRefreshCallback rather than WalletInfoCallback.
		if (requestCode == 1) {//返回后重新获取钱包信息
			
			WalletEngine.queryWalletInfo(1, 2, new WalletInfoRefreshCallback(this));
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.money_llyt:
			if (walletInfo == null) {
				
				toast("钱包信息获取失败，无法进行更多操作");
				return;
			}
			
			// bindTime goes over as the balance in hundredths, and request code 1 makes
			// onActivityResult query wallet info again on return.
			Intent intent = new Intent(this, WalletMoneyActivityNew.class);
			intent.putExtra("wallet_money", walletInfo.bindTime);
			startActivityForResult(intent, 1);
			break;
		case R.id.trans_llyt:
			if (walletInfo == null) {
				
				toast("钱包信息获取失败，无法进行更多操作");
				return;
			}
			
			Intent intent3 = new Intent(this, WalletTransferFriendActivity.class);
			// Transfer carries operation type 4 and, unlike the balance tile, is not started for a
			// result, so no refresh follows it.
			intent3.putExtra("opeare_type", 4);
			intent3.putExtra("wallet_money", walletInfo.bindTime);
			startActivity(intent3);
			break;
			
		case R.id.chargefish_llyt:
			if (walletInfo == null) {
				
				toast("钱包信息获取失败，无法进行更多操作");
				return;
			}
			
			Intent intent2 = new Intent(this, WalletChargeFishActivity.class);
			intent2.putExtra("wallet_money", walletInfo.bindTime);
			startActivity(intent2);
			break;
			
		case R.id.bank_llyt:
			if (walletInfo == null) {
				
				toast("钱包信息获取失败，无法进行更多操作");
				return;
			}
			
			startActivity(new Intent(WalletMainActivityNew.this, WalletBankCardListActivity.class));
			break;
		case R.id.stock_llyt:
			
			startActivity(new Intent(WalletMainActivityNew.this, StockMainActivity.class));
			break;
		case R.id.buscard_llyt:
			
			startActivity(new Intent(WalletMainActivityNew.this, WalletBlueToothcardActivity.class));
			break;
			
		case R.id.more_tv:
			showMoreMenu();
			break;
			
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_main_new);
		
		TextView title = (TextView) findViewById(R.id.app_common_bar_title_tv);
		title.setText(R.string.mine_purse);
		
		changeMoneyTv = (TextView) findViewById(R.id.change_money_tv);
		
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.money_llyt).setOnClickListener(this);
		findViewById(R.id.buscard_llyt).setOnClickListener(this);
		findViewById(R.id.more_tv).setOnClickListener(this);
		findViewById(R.id.bank_llyt).setOnClickListener(this);
		findViewById(R.id.trans_llyt).setOnClickListener(this);
		findViewById(R.id.stock_llyt).setOnClickListener(this);
		findViewById(R.id.chargefish_llyt).setOnClickListener(this);
		
		// Until this query's callback runs, taps meet the walletInfo null checks in onClick and
		// the More menu.
		WalletEngine.queryWalletInfo(1, 2, new WalletInfoCallback(this));
	}
}
