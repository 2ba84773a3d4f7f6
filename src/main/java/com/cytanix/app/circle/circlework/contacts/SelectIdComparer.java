package com.cytanix.app.circle.circlework.contacts;

import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.circle.circlework.icon.SortedListMatcher;

/**
 * Treats two entries as the same when their code values are equal.
 */
class SelectIdComparer implements SortedListMatcher<DetailInfo> {
	
	SelectEmployeeCallback callback;
	
	SelectIdComparer(SelectEmployeeCallback callback) {
		this.callback = callback;
	}

	@Override
	public boolean matches(DetailInfo param1, DetailInfo param2) {
		if (param1.code == param2.code) {
			return true;
		}
		return false;
	}

}
