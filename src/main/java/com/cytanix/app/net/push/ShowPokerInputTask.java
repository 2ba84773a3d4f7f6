/*
 * Timer task that asks the poker push activity to show the soft keyboard when the timer fires.
 */
package com.cytanix.app.net.push;

import java.util.TimerTask;

class ShowPokerInputTask extends TimerTask {

    final FishNetPushPokerActivity activity;
    
	ShowPokerInputTask(FishNetPushPokerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		//弹出软键盘
		activity.showHiddenSoftInput(true);
	}
	
}
