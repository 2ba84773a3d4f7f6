/*
 * Opens PoolGameResultRankActivity with the nestedMapLists of the result item it was built with;
 * PoolResultAdapter creates one per bind for its look-all button.
 */
package com.cytanix.app.chat.item;

import android.view.View;

import com.cytanix.app.chat.message.ChatCommonData;
import com.cytanix.app.pool.action.PoolGameResultRankActivity;

class PoolResultClickListener implements View.OnClickListener {
	
	final PoolResultAdapter adapter;
	final ChatCommonData item;
	
	PoolResultClickListener(PoolResultAdapter adapter, ChatCommonData item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		PoolGameResultRankActivity.start(adapter.context, item.nestedMapLists);
	}
	
}
