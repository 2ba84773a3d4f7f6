/*
 * Limits the amount field to two decimal places by refusing characters typed after the decimal
 * point once two digits follow it. WalletTransferActivity installs it as the field's only filter.
 */
package com.cytanix.app.wallet.transfer;

import android.text.InputFilter;
import android.text.Spanned;

class AmountInputFilter implements InputFilter {

	final WalletTransferActivity activity;
	
	AmountInputFilter(WalletTransferActivity activity) {
		this.activity = activity;
	}
	
	/** 限制输入 **/
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		if(!"".equals(source.toString())) {
			String[] temp = dest.toString().split("\\.");
			if (temp.length > 1 && dstart > dest.toString().indexOf('.'))
			{
				// diff is the fraction length minus one. With "3.45" and one typed digit, diff is
				// 1 and the empty range drops it. With "3.4", diff is 0 and returning null keeps
				// the input.
				int diff = (temp[1].length() + 1) - 2;
				if (diff > 0) {
					return source.subSequence(start, end - diff);
				}
			}
		}
		return null;
	}
}
