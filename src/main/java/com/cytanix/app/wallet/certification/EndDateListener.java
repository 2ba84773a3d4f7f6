/*
 * Fills the end-date field from a date picker, writing the year followed by the month and the day,
 * each padded to two digits.
 */
package com.cytanix.app.wallet.certification;

import com.cytanix.app.wallet.bankcard.OnDateSelectedListener;

import java.text.DecimalFormat;

class EndDateListener implements OnDateSelectedListener {

	final WalletCertificationActivity activity;

	EndDateListener(WalletCertificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(String year, String month, String day) {
		DecimalFormat format = new DecimalFormat("00");
		// For example, "2025", "3" and "9" give "20250309". A month or day that is not a number
		// makes Integer.valueOf throw.
		activity.endView.setText(year + format.format(Integer.valueOf(month))
				+ format.format(Integer.valueOf(day)));
	}
}
