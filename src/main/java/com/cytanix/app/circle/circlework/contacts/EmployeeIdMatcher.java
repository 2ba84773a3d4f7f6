/*
 * Tells a sorted list that two employee entries are one item when their accountCode fields are
 * equal, whatever their other fields hold.
 */
package com.cytanix.app.circle.circlework.contacts;

import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.circle.circlework.icon.SortedListMatcher;

class EmployeeIdMatcher implements SortedListMatcher<DetailInfo> {

	final CircleWorkEmployeeFragment fragment;
	
	EmployeeIdMatcher(CircleWorkEmployeeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean matches(DetailInfo first, DetailInfo second) {
		return first.accountCode == second.accountCode;
	}
}
