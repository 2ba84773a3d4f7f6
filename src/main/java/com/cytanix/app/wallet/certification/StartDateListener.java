/*
 * Fills the start-date field from a date picker in yyyyMMdd form, padding the month and the day to
 * two digits.
 */
package com.cytanix.app.wallet.certification;

import com.cytanix.app.wallet.bankcard.OnDateSelectedListener;

import java.text.DecimalFormat;

class StartDateListener implements OnDateSelectedListener {

	final WalletCertificationActivity activity;

	StartDateListener(WalletCertificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelected(String year, String month, String day) {
		DecimalFormat format = new DecimalFormat("00");
		// For example, "2015", "12" and "1" give "20151201". A month or day that is not a number
		// makes Integer.valueOf throw.
		activity.startView.setText(year + format.format(Integer.valueOf(month))
				+ format.format(Integer.valueOf(day)));
	}
}
