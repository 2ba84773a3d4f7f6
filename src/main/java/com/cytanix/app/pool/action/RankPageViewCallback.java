/*
 * Supplies view-pager pages by returning the prebuilt view at the given position in the activity's
 * pageViews, so the position must lie within that list.
 */
package com.cytanix.app.pool.action;

import android.view.View;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerViewCallback;

class RankPageViewCallback implements IViewpagerViewCallback{
	final PoolGameResultRankActivity activity;
	RankPageViewCallback(PoolGameResultRankActivity activity){
		this.activity = activity;
	}
	
	@Override
	public View createView(int position) {
		return activity.pageViews.get(position);
	}

}
