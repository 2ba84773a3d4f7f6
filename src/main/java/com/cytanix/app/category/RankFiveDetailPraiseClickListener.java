/*
 * Handles taps on a row's praise area. Tapping one's own row opens RankFivePraiseActivity with the
 * event time and fragment type. Tapping another user who is not yet praised submits a praise
 * request built from that user id, the adapter's rank type and the event time.
 * RankFivePraiseResultCallback updates the row when the reply arrives, and already-praised users
 * are ignored.
 */
package com.cytanix.app.category;

import android.content.Intent;
import android.view.View;

import cn.cytanix.nemo.util.transmit.CytanixMap;
import cn.cytanix.nemo.util.transmit.ins.InsInfo;

class RankFiveDetailPraiseClickListener implements View.OnClickListener {

	final RankFiveDetailAdapter adapter;
	
	RankFiveDetailPraiseClickListener(RankFiveDetailAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		
		int position = (Integer) v.getTag();
		CytanixMap am = adapter.items.get(position);
		final long userId = am.getLong(48);
		
		if(userId == adapter.fragment.account.getAccountCode()) {
			// 该人是自己
			Intent intent = new Intent(adapter.fragment.activity, RankFivePraiseActivity.class);
			intent.putExtra("time", RankFiveDetailActivity.eventTime);
			intent.putExtra("type", adapter.fragment.type);
			adapter.fragment.startActivity(intent);
			
		} else {
			
			// A user is only marked once the request succeeds, so this check passes again until
			// then.
			Boolean t = adapter.praisedIds.get(userId);
			if(t == null || !t) {
				// 可以点赞
				CytanixMap content = new CytanixMap();
				content.put(739, 0L);
				content.put(1536, userId);
				content.put(662, adapter.getRankType());
				content.put(656, RankFiveDetailActivity.eventTime);
				// The row map itself goes to the callback so the praise count can be raised in
				// place.
				adapter.fragment.submit(0, InsInfo.INFO_GET_OMENUP, content, new RankFivePraiseResultCallback(this, am, userId));
			}
		}
	}
}
