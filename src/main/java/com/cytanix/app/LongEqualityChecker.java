/*
 * Matches two Long values by value, not identity; two nulls match, and null never matches a
 * non-null value.
 */
package com.cytanix.app;

import com.cytanix.app.circle.circlehook.publish.UniqueListMatcher;

/**
 * 相等比较实现类 
 *
 */
class LongEqualityChecker implements UniqueListMatcher<Long>{
	final CytanixApp app;
	LongEqualityChecker(CytanixApp app) {
		this.app = app;
	}
	
	@Override
	public boolean matches(Long l1, Long l2) {
		return l1 == null ? l2 == null : l1.equals(l2);
	}
}
