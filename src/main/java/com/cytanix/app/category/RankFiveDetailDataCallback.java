/*
 * Handles the rank detail response. It stops the refresh spinner first, closes the screen on
 * failure, and turns the byte fields of each returned record into parsed lists. It then stores the
 * first record as the activity's params and starts loadOwnRank. All the state it uses lives on the
 * activity, so refreshBase must be set before the response arrives.
 */
package com.cytanix.app.category;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class RankFiveDetailDataCallback extends EngineCallback {

	final RankFiveDetailActivity activity;
	
	RankFiveDetailDataCallback(RankFiveDetailActivity act) {
		this.activity = act;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap resultValue) {
		activity.refreshBase.onRefreshComplete();
		// A failed or empty response ends the screen, but refreshing is stopped first so the
		// spinner never outlives it.
		if (resultCode != 0 || resultValue == null) {
			activity.toast("未查找到相关数据");
			activity.finish();
			return;
		}
		// Key 697 holds the records; a null list here is treated the same as an empty one.
		ArrayList<CytanixMap> result = resultValue.getList_CytanixMap(697);
		// An empty list returns silently, leaving params unchanged and the own-rank load not run.
		if (null == result || result.size() <= 0) {
			return;
		}
		// Replaces each raw byte field with its parsed list under the same key, so later readers
		// of these keys get lists, not bytes.
		for (CytanixMap cytanixMap : result) {
			// Each raw array is read before its key is overwritten. Key 696 goes through
			// parseRank24, and keys 651 to 655 all go through parseRecord32.
			byte[] himBytes = cytanixMap.getByteArray(696);
			cytanixMap.putList_CytanixMap(696, activity.parseRank24(himBytes));
			
			byte[] rank1Bytes = cytanixMap.getByteArray(651);
			cytanixMap.putList_CytanixMap(651, activity.parseRecord32(rank1Bytes));
			byte[] rank2Bytes = cytanixMap.getByteArray(652);
			cytanixMap.putList_CytanixMap(652, activity.parseRecord32(rank2Bytes));
			byte[] rank3Bytes = cytanixMap.getByteArray(653);
			cytanixMap.putList_CytanixMap(653, activity.parseRecord32(rank3Bytes));
			byte[] rank4Bytes = cytanixMap.getByteArray(654);
			cytanixMap.putList_CytanixMap(654, activity.parseRecord32(rank4Bytes));
			byte[] rank5Bytes = cytanixMap.getByteArray(655);
			cytanixMap.putList_CytanixMap(655, activity.parseRecord32(rank5Bytes));
		}
		
		// Only the first record becomes the screen's params; any further records are parsed but
		// not used here.
		activity.params = result.get(0);
		// Runs only after params is assigned and its five record lists and rank list are in place.
		activity.loadOwnRank();
	}

}
