/*
 * Lets the summary screen's sorted list recognise an entry it already holds by comparing only
 * publisherCode, so each publisher stands for a single summary item.
 */
package com.cytanix.app.circle.circlework.diary;

import com.cytanix.app.circle.circlework.icon.DiaryInfo;
import com.cytanix.app.circle.circlework.icon.SortedListMatcher;

/**
 * Two entries count as the same when their publisherCode values match, whatever their other fields
 * are.
 */
class SummaryItemMatcher implements SortedListMatcher<DiaryInfo> {
	
	final CircleWorkSummaryListActivity activity;
	
	SummaryItemMatcher(CircleWorkSummaryListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public boolean matches(DiaryInfo first, DiaryInfo second) {
		return first.publisherCode == second.publisherCode;
	}
}
