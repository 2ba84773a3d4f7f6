/*
 * Treats two diaries as matching when they share a publisherCode, for use as a SortedListMatcher.
 * matches never reads the stored activity.
 */
package com.cytanix.app.circle.circlework.diary;

import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.app.circle.circlework.icon.SortedListMatcher;

class EmployeeMatcher implements SortedListMatcher<DiaryInfo> {

	final CircleWorkDiaryDetailActivity activity;

	EmployeeMatcher(CircleWorkDiaryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean matches(DiaryInfo one, DiaryInfo other) {
		return one.publisherCode == other.publisherCode;
	}

	
}
