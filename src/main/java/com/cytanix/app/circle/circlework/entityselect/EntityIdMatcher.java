/*
 * Treats two TypeInfo values as the same entity exactly when their code fields are equal, whatever
 * their sort, level or other fields hold.
 */
package com.cytanix.app.circle.circlework.entityselect;

import com.cytanix.app.circle.circlework.icon.SortedListMatcher;
import com.cytanix.app.circle.circlework.icon.TypeInfo;

/**
 * entity相等判断器
 *
 */
class EntityIdMatcher implements SortedListMatcher<TypeInfo> {

	final CircleWorkEntitySelectActivity activity;
	
	EntityIdMatcher(CircleWorkEntitySelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean matches(TypeInfo entity1, TypeInfo entity2) {
		return entity1.code == entity2.code;
	}
}
