/*
 * Receives the unpadded year, month and day picker strings from DatePickerPopup.
 */
package com.cytanix.app.wallet.bankcard;

public interface OnDateSelectedListener {
	void onSelected(String year, String month, String day);
}
