/*
 * Lets the user pick a bank branch by area and keyword and returns the tapped branch to the
 * add-card screen. The search field starts disabled; AddressSelectListener fills province and city
 * and enables it, SearchTextWatcher debounces typing and posts SearchTask, and
 * SearchResultCallback fills the result list through BranchAdapter.
 */
package com.cytanix.app.wallet.bank;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.wallet.bankcard.BankAreaPopup;
import com.cytanix.app.widgets.CytanixActivity;
import com.cytanix.app.widgets.dialog.ConfigurableDialog;
import com.cytanix.heshan.jingwu.app.R;

/**
 * 开户支行界面
 * 
 */
public class WalletBankAccountAddressActivity extends CytanixActivity implements AdapterView.OnItemClickListener {

	EditText searchEt;
	/**
	 * Set on each text change and cleared right after it; SearchTask skips the search while it is
	 * still set.
	 */
	boolean typing;
	ListView resultList;
	private String bankName;
	String bankCode;
	/**
	 * Empty until an area is picked, which is what the search field's click check tests.
	 */
	String province = "";
	String city = "";
	private BankAreaPopup addressPicker;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_common_bar_left_iv:
			finish();
			break;
		case R.id.bank_address_tv:
			if (addressPicker == null) {
				addressPicker = new BankAreaPopup(this);
				addressPicker.setListener(new AddressSelectListener(this));
			}
			addressPicker.show();
			break;
		case R.id.search_tv:
			// Clearing the text fires the watcher, which cancels any pending search and posts none
			// for empty text.
			searchEt.setText("");
			break;
		case R.id.search_et:
			if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
				ConfigurableDialog dialog = new ConfigurableDialog(this, 0);
				dialog.setHint("请选择开户地");
				dialog.setOkClickListener(new DismissClickListener(this, dialog));
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet_bank_acocunt_address);

		findViewById(R.id.app_common_bar_left_iv).setOnClickListener(this);
		findViewById(R.id.bank_address_tv).setOnClickListener(this);
		findViewById(R.id.search_tv).setOnClickListener(this);
		((TextView) findViewById(R.id.app_common_bar_title_tv)).setText("选择开户支行");
		this.resultList = (ListView) findViewById(R.id.search_lv);
		resultList.setOnItemClickListener(this);
		this.bankName = getIntent().getStringExtra("wallet_bank_name");
		// The bank code from the add-card screen is sent with every search.
		this.bankCode = getIntent().getStringExtra("wallet_bank_code");
		((TextView) findViewById(R.id.bank_tv)).setText(bankName);
		this.searchEt = (EditText) findViewById(R.id.search_et);
		searchEt.setEnabled(false);
		searchEt.setOnClickListener(this);
		Handler handler = new Handler();
		searchEt.addTextChangedListener(new SearchTextWatcher(this, handler));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CytanixMap item = (CytanixMap) resultList.getAdapter().getItem(position);
		// Rows whose key 5161 is empty are ignored; otherwise the whole row map goes back under
		// wallet_value, where the caller's request-code 3 branch reads it.
		if (item != null && !TextUtils.isEmpty(item.getString(5161))) {
			Intent i = new Intent();
			i.putExtra("wallet_value", item);
			setResult(3, i);
			finish();
		}
	}
}
