/*
 * Receives the summary list reply. It ends the pull refresh and reports a failure or an empty
 * result by toast; otherwise it parses each entry into the activity's pagedList and redraws the
 * list.
 */
package com.cytanix.app.circle.circlework.diary;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.circle.circlework.icon.DiaryInfo;

import java.util.ArrayList;

class SummaryListLoadCallback extends EngineCallback {

	final CircleWorkSummaryListActivity activity;
	
	SummaryListLoadCallback(CircleWorkSummaryListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void callbackProcess(int nState, CytanixMap data) {
		// The refresh spinner stops before the state is checked, so it ends on failure too.
		if(activity.pullView != null){
			activity.pullView.onRefreshComplete(); 
		}
		// States 0 and 65637 both count as success, and any other state is shown with its code.
		if (nState != 0 && nState != 65637) {
			activity.toast("获取总结列表失败", nState);
		} else if (data == null) {
			// A null map toasts only on state 0; with 65637 nothing is shown.
			if (nState == 0) {
				activity.toast("获取总结列表为空");
			}
		} else {
			ArrayList<CytanixMap> dlist = data.getList_CytanixMap(651);
			
			DiaryInfo summary;
			// Entries are appended and this callback never clears the list, so each reply adds to
			// what pagedList already holds.
			for (int i = 0; i < dlist.size(); i++) {
				summary = new DiaryInfo();
				// Parsed entries go into pagedList first; diaries is just the copy the adapter
				// reads.
				activity.pagedList.add(summary.parse(dlist.get(i)));
			}
			activity.pagedList.copyTo(activity.diaries);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
