/*
 * Timer task that posts message 1 to the fragment's scroll handler. It does so only while no
 * refresh is running, the pager is shown and there is more than one rank entry.
 */
package com.cytanix.app.circle.circlework;

import java.util.TimerTask;

class AutoScrollTask extends TimerTask{

	final CircleWorkFragment fragment;
	AutoScrollTask(CircleWorkFragment fragment){this.fragment = fragment;}
	@Override
	public void run() {
		if (!fragment.refreshing && fragment.headerPager.isShown() && fragment.rankList.size() > 1) {
			fragment.scrollHandler.sendEmptyMessage(1);
		}
	}

}
