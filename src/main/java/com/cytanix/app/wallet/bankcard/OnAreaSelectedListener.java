/*
 * Receives the province name, city name and city code from BankAreaPopup's OK button.
 */
package com.cytanix.app.wallet.bankcard;

public interface OnAreaSelectedListener {
	void onSelected(String province, String city, String cityCode);
}
