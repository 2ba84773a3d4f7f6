/*
 * Lets the user choose a bank and a card kind and returns both to the add-card screen. Bank names
 * load through BankNameLoadCallback. A header row that cannot be selected holds the deposit and
 * credit check icons. The done button returns the adapter's selected item with the kind added.
 */
package com.cytanix.app.wallet.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.WalletEngine;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 卡类型选择界面
 * 
 */
public class WalletBankNameListActivity extends CytanixActivity {

	ListView nameListView;
	BankNameListAdapter adapter;
	/**
	 * 0 for deposit, 1 for credit; it is 0 until either icon is tapped.
	 */
	private int cardTypeSelected;
	private ImageView depositCheckIv, creditCheckIv;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.check_deposit_iv:
			depositCheckIv.setImageResource(R.drawable.chb_photo_original_choose_checked);
			creditCheckIv.setImageResource(R.drawable.chb_photo_original_choose_normal);
			cardTypeSelected = 0;
			break;
		case R.id.check_credit_iv:
			depositCheckIv.setImageResource(R.drawable.chb_photo_original_choose_normal);
			creditCheckIv.setImageResource(R.drawable.chb_photo_original_choose_checked);
			cardTypeSelected = 1;
			break;
		case R.id.app_common_bar_right_tv:
			// While adapter is null, tapping done does nothing and the screen stays open.
			if (this.adapter != null) {
				Intent intent = new Intent();
				CytanixMap selectedItem = adapter.getSelectedItem();
				// With no selection the screen closes without setting a result, so the add-card
				// screen gets no data and keeps its previous choice.
				if (selectedItem == null) {
					toast("数据错误");
					finish();
					return;
				} else {
					// Key 662 carries the kind back; the add-card screen reads it to label the
					// card and to show the security-code row.
					selectedItem.put(662, cardTypeSelected);
					intent.putExtra("wallet_value", selectedItem);
					setResult(2, intent);
					finish();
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
		setContentView(R.layout.activity_wallet_bank_name_list);
		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.app_common_bar_right_tv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("选择卡片类型");
		((TextView) findViewById(R.id.app_common_bar_right_tv)).setText("完成");
		findViewById(R.id.app_common_bar_right_tv).setVisibility(View.VISIBLE);
		nameListView = (ListView) findViewById(R.id.name_lv);
		View view = View.inflate(this, R.layout.inflate_wallet_card_type_list_top, null);
		depositCheckIv = (ImageView) view.findViewById(R.id.check_deposit_iv);
		creditCheckIv = (ImageView) view.findViewById(R.id.check_credit_iv);
		nameListView.addHeaderView(view, null, false);
		WalletEngine.queryAccountStatus(2, new BankNameLoadCallback(this));
		creditCheckIv.setOnClickListener(this);
		depositCheckIv.setOnClickListener(this);
	}
}
