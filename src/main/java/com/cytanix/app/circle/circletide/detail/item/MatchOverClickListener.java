/*
 * Handles taps on the match-over card's all button by opening PoolGameResultRankActivity from the
 * owning item's context with the share's item groups, as they were when the card was bound.
 */
package com.cytanix.app.circle.circletide.detail.item;

import android.view.View;

import com.cytanix.app.circle.circletide.model2.MatchOverShare;
import com.cytanix.app.pool.action.PoolGameResultRankActivity;

class MatchOverClickListener implements View.OnClickListener {

	final MatchOverShareItem owner;
	final MatchOverShare item;
	
	MatchOverClickListener(MatchOverShareItem owner, MatchOverShare item) {
		this.owner = owner;
		this.item = item;
	}
	
	@Override
	public void onClick(View v) {
		PoolGameResultRankActivity.start(owner.context, item.itemGroups);
	}

}
