/*
 * Click listener for a finished-match share item. It opens the pool game result rank screen and
 * passes the item's itemGroups straight from the share data.
 */
package com.cytanix.app.circle.circletide.layout;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.MatchOverShare;
import com.cytanix.app.pool.action.PoolGameResultRankActivity;

class MatchOverRankListener implements View.OnClickListener {
	
	final MatchOverShareLayout layout;
	final MatchOverShare data;

	MatchOverRankListener(MatchOverShareLayout layout, MatchOverShare data) {
		this.layout = layout;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		PoolGameResultRankActivity.start(layout.mContext, data.itemGroups);
	}
}
