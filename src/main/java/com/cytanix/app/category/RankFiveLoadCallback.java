/*
 * Handles the reply to RankFiveActivity's ranking request. Each returned entry carries raw byte
 * segments, which are decoded through the activity's parsers and written back under the same keys.
 * The entries are then sorted with RankFiveTimeComparator. The activity receives a target id from
 * the last entry and a letter request with the first entry's time, the entries are appended to its
 * adapter and its list scrolls to the last row.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;
import java.util.Collections;

class RankFiveLoadCallback extends EngineCallback {

	final RankFiveActivity rankActivity;
	
	RankFiveLoadCallback(RankFiveActivity rankActivity) {
		this.rankActivity = rankActivity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void callbackProcess(int resultCode, CytanixMap data) {
		// A nonzero code, or a zero code with null data, goes to the else branch, where only code
		// 65792 shows a toast and every other code is silent.
		if (resultCode == 0 && data != null) {
			ArrayList<CytanixMap> list = data.getList_CytanixMap(697);
			if (list != null && list.size() > 0) {
				for (CytanixMap map : list) {
					byte[] segment1 = map.getByteArray(696);
					ArrayList<CytanixMap> reList1 = rankActivity.parseRank24(segment1);
					// Each key is overwritten with its parsed list, so later readers of the map
					// get lists, not bytes. Key 696 uses parseRank24 and keys 651 to 655 use
					// parseRecord32.
					map.putList_CytanixMap(696, reList1);
					
					byte[] segment2 = map.getByteArray(651);
					ArrayList<CytanixMap> reList2 = rankActivity.parseRecord32(segment2);
					map.putList_CytanixMap(651, reList2);
					byte[] segment3 = map.getByteArray(652);
					ArrayList<CytanixMap> reList3 = rankActivity.parseRecord32(segment3);
					map.putList_CytanixMap(652, reList3);
					byte[] segment4 = map.getByteArray(653);
					ArrayList<CytanixMap> reList4 = rankActivity.parseRecord32(segment4);
					map.putList_CytanixMap(653, reList4);
					byte[] segment5 = map.getByteArray(654);
					ArrayList<CytanixMap> reList5 = rankActivity.parseRecord32(segment5);
					map.putList_CytanixMap(654, reList5);
					byte[] segment6 = map.getByteArray(655);
					ArrayList<CytanixMap> reList6 = rankActivity.parseRecord32(segment6);
					map.putList_CytanixMap(655, reList6);
				}
				// Sorting is skipped for a single entry. The first and last entries read below are
				// taken after any sort.
				if (list.size() > 1)
					Collections.sort(list, new RankFiveTimeComparator(this));
				rankActivity.targetId = list.get(list.size() - 1).getLong(290);
				
				long lastTime = list.get(0).getLong(656);
				rankActivity.requestLetter(lastTime);
				rankActivity.rankAdapter.addAll(list);
				// Moves the selection to the last row of the list, using the count after the new
				// entries are added.
				rankActivity.rankList.setSelection(rankActivity.rankList.getCount() - 1);
			}
		} else {
			switch (resultCode) {
			case 65792:
				rankActivity.toast("暂无数据");
				break;
			}
		}
	}
}
