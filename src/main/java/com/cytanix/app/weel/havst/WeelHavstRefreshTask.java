/*
 * Calls notifyFragment only when personCode differs from the last value saved. It records the new
 * value first, so repeated runs with an unchanged code do nothing.
 */
package com.cytanix.app.weel.havst;

class WeelHavstRefreshTask implements Runnable {
	final WeelHavstPersonActivity activity;

	WeelHavstRefreshTask(WeelHavstPersonActivity activity) {
		this.activity = activity;
	}

	public void run() {
		if (this.activity.savedFish != this.activity.personCode) {
			this.activity.savedFish = this.activity.personCode;
			this.activity.notifyFragment();
		}
	}
}
