/*
 * Receives the picked row index and its string from BankCardSelectPopup.
 */
package com.cytanix.app.wallet.bankcard;

public interface OnCardSelectedListener {
	void onSelected(int position, String cardName);
}
