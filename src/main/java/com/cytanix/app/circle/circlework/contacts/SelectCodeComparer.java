/*
 * Matcher that counts two entries as the same when their accountCode values are equal;
 * SelectEmployeeCallback installs it before adding employee entries.
 */
package com.cytanix.app.circle.circlework.contacts;

import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.circle.circlework.icon.SortedListMatcher;

class SelectCodeComparer implements SortedListMatcher<DetailInfo> {
	
	SelectEmployeeCallback callback;
	
	SelectCodeComparer(SelectEmployeeCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public boolean matches(DetailInfo piece, DetailInfo param2) {
		if (piece.accountCode == param2.accountCode) {
			return true;
		}
		return false;
	}

}
