/*
 * Receives the area picked in the popup, shows province and city on the branch screen and enables
 * its search field, which stays disabled until an area is chosen; the district is dropped.
 */
package com.cytanix.app.wallet.bank;

import android.widget.TextView;

import com.cytanix.app.wallet.bankcard.OnAreaSelectedListener;
import com.cytanix.heshan.jingwu.app.R;

class AddressSelectListener implements OnAreaSelectedListener {
	
	final WalletBankAccountAddressActivity activity;
	AddressSelectListener(WalletBankAccountAddressActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSelected(String province, String city, String district) {
		TextView addressTv = (TextView) activity.findViewById(R.id.bank_address_tv);
		addressTv.setText(province + city);
		activity.province = province;
		activity.city = city;
		activity.searchEt.setEnabled(true);
	}
}
