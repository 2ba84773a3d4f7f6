/*
 * Matches two department member entries by accountCode, whereas DepartmentIdMatcher compares code,
 * and ignores the rest of each DetailInfo.
 */
package com.cytanix.app.circle.circlework.contacts;

import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.circle.circlework.icon.SortedListMatcher;

class MemberIdMatcher implements SortedListMatcher<DetailInfo> {

	final DepartmentListCallback adapter;
	
	MemberIdMatcher(DepartmentListCallback adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean matches(DetailInfo first, DetailInfo second) {
		return first.accountCode == second.accountCode;
	}
}
