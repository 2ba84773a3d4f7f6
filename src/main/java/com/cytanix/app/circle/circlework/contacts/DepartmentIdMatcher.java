/*
 * Tells a sorted list that two department entries are one item when their code fields are equal,
 * whatever their other fields hold.
 */
package com.cytanix.app.circle.circlework.contacts;

import com.cytanix.app.circle.circlework.icon.DetailInfo;
import com.cytanix.app.circle.circlework.icon.SortedListMatcher;

class DepartmentIdMatcher implements SortedListMatcher<DetailInfo> {

	final DepartmentListCallback adapter;
	
	DepartmentIdMatcher(DepartmentListCallback adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean matches(DetailInfo first, DetailInfo second) {
		return first.code == second.code;
	}
}
