/*
 * Timer task that, when run on its Timer's thread, calls showHiddenSoftInput(true) on
 * PoolAddPersonActivity.
 */
package com.cytanix.app.pool.action;

import java.util.TimerTask;

class ShowSoftInputTask extends TimerTask {

	final PoolAddPersonActivity activity;
	
	ShowSoftInputTask(PoolAddPersonActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.showHiddenSoftInput(true);
	}
}
