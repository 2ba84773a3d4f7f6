/*
 * Parses the summary list reply for the detail activity. Each entry at key 651 becomes a DiaryInfo
 * added through listPager, which then copies into activity.diaries. Only result 0 goes on to build
 * one detail fragment per diary, create or resize the pager adapter, and set the buttons from the
 * first diary; 65637 updates the list only.
 */
package com.cytanix.app.circle.circlework.diary;

import android.os.Bundle;

import cn.cytanix.nemo.util.base.BaseApp;
import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.widget.viewpager.ViewpagerStateFragmentAdapter;

import com.cytanix.app.circle.circlework.icon.DiaryInfo;

import java.io.Serializable;
import java.util.ArrayList;

class SummaryListCallback extends EngineCallback {

	final CircleWorkDiaryDetailActivity activity;

	SummaryListCallback(CircleWorkDiaryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callbackProcess(int what, CytanixMap extras) {
		switch (what) {
		case 0:
		case 65637:
			// A null reply ends here for both codes, with a toast only for 0.
			if (extras == null) {
				if (what == 0) {
					activity.toast("获取总结列表为空");
				}
				
				return ;
			}
			
			ArrayList<CytanixMap> diaries = extras.getList_CytanixMap(651);
			for (int i = 0; i < diaries.size(); i++) {
				DiaryInfo diary = new DiaryInfo();
				CytanixMap map = diaries.get(i);
				// rank and content come from the outer entry, and the rest comes from diary.parse
				// on the map at key 688.
				diary.rank = (int) map.getLong(25);
				diary.content = map.getString(658);
				CytanixMap subMap = map.getCytanixMap(688);
				
				// Items are added through listPager, and copyTo then copies them into
				// activity.diaries.
				activity.listPager.add(diary.parse(subMap));
			}
			
			activity.listPager.copyTo(activity.diaries);
			if (what == 0) {
				// Each fragment gets the mode, the current diary's serial as its entity code, and
				// one diary, under the keys the fragment reads.
				for (int i = 0; i < activity.diaries.size(); i++) {
					CircleworkDiaryDetailFragment fragment = new CircleworkDiaryDetailFragment();
					Bundle args = new Bundle();
					args.putInt("key_position", activity.mode);
					args.putLong("key_entity_code", activity.currentDiary.serial);
					args.putSerializable("key_diray", (Serializable) activity.diaries.get(i));
					fragment.setArguments(args);
					activity.fragments.add(fragment);
				}
					
				if (activity.pagerAdapter == null) {
					// The adapter is created once; later replies only update its count.
					activity.pagerAdapter = new ViewpagerStateFragmentAdapter(activity.getSupportFragmentManager(), activity.fragments.size(), new DiaryFragmentFactory(this));
					activity.pager.setAdapter(activity.pagerAdapter);
					
				} else {
					activity.pagerAdapter.setNewCount(activity.fragments.size());
				}
				
				if (activity.diaries.isEmpty()) {
					break;
				}
				DiaryInfo diary = activity.diaries.get(0);
				boolean rank = diary.rank == 0;
				// self and the award flag follow the same rule as DiaryPageChangeListener, so the
				// first page starts with the button state a swipe to it would give.
				boolean self = false;
				if (diary.publisherCode != BaseApp.getApplication().getAccountCode()) {
					if (diary.level == 0) {
					}
					
					self = true;
				}
				
				activity.updateButtons(rank, self, self && diary.level == 0);
			}
			break;
			
		default:
			activity.toast("获取总结列表失败", what);
			break;
		}
	}

}
