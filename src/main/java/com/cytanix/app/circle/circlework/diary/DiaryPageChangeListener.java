/*
 * On each page change, recomputes the button state for the selected diary and passes it to
 * updateButtons.
 */
package com.cytanix.app.circle.circlework.diary;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import cn.cytanix.nemo.util.base.BaseApp;
import com.cytanix.app.circle.circlework.icon.DiaryInfo;

class DiaryPageChangeListener implements OnPageChangeListener {

	final CircleWorkDiaryDetailActivity activity;

	DiaryPageChangeListener(CircleWorkDiaryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int status) { }

	@Override
	public void onPageScrolled(int index, float offset, int pixels) { }

	@Override
	public void onPageSelected(int index) {
		DiaryInfo diary = activity.diaries.get(index);
		boolean rank = diary.rank == 0;
		// self is true when the diary's publisher is not the current account, and award also
		// requires level 0. rank is true when diary.rank is 0.
		boolean self = diary.publisherCode != BaseApp.getApplication().getAccountCode();
		boolean award = self && diary.level == 0;
		
		activity.updateButtons(rank, self, award);
	}

}
