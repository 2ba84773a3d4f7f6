/*
 * Answers ScrollTopCheck for the rank screen. The view passed in is ignored, and the answer comes
 * from CupboardRankActivity.isScrollAtTop.
 */
package com.cytanix.app.cupboard;

import android.view.View;

import com.cytanix.app.widgets.pullrefresh.ScrollTopCheck;

/**
 * Never blocks pulling; pulling is allowed only when the activity reports its scroll is at the
 * top.
 */
class RankPullChecker implements ScrollTopCheck {

		final CupboardRankActivity activity;
		
		RankPullChecker(CupboardRankActivity activity) {
			this.activity = activity;
		}
		
		@Override
		public boolean isPullBlocked(View v) {
			// Returning false leaves the decision to isAtTop alone.
			return false;
		}

		@Override
		public boolean isAtTop(View v) {
			return activity.isScrollAtTop();
		}

}
