/*
 * Handles pull gestures on the entity list: pulling up reloads entities via
 * activity.loadEntities(2), and pulling down does nothing.
 */
package com.cytanix.app.circle.circlework.entityselect;

import com.cytanix.app.widgets.pullrefresh.PullDownUpRefreshListener;

/**
 * 下拉刷新监听器
 *
 */
class PullRefreshListener implements PullDownUpRefreshListener {

	final CircleWorkEntitySelectActivity activity;
	
	PullRefreshListener(CircleWorkEntitySelectActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPullDown() {
	    
	}

	@Override
	public void onPullUp() {
	    activity.loadEntities(2);
	}

}
