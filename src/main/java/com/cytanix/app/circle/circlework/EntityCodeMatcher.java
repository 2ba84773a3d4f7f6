/*
 * Tells SortedListMatcher users that two TypeInfo entries are the same when their code fields
 * compare equal with ==; the stored fragment is not read by matches.
 */
package com.cytanix.app.circle.circlework;

import com.cytanix.app.circle.circlework.icon.SortedListMatcher;
import com.cytanix.app.circle.circlework.icon.TypeInfo;

/** 比较两个类型的 entity_code 是否相同 */
class EntityCodeMatcher implements SortedListMatcher<TypeInfo> {

	/**
	 * Matches by code only; level is ignored.
	 */
	final CircleWorkFragment fragment;
	EntityCodeMatcher(CircleWorkFragment fragment) {
		super();
		this.fragment = fragment;
	}
	@Override
	public boolean matches(TypeInfo item1, TypeInfo item2) {
		return item1.code == item2.code;
	}
}
