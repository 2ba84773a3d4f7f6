/*
 * Supplies the two pages of the show activity's pager: position 0 gets the activity's meList, any
 * other position its otherList, the same instances on every call.
 */
package com.cytanix.app.weel.seal;

import android.view.View;

import cn.cytanix.nemo.util.widget.viewpager.IViewpagerViewCallback;

class SealShowPagerCallback implements IViewpagerViewCallback {
	
	final WeelSealShowActivity activity;
	
	SealShowPagerCallback(WeelSealShowActivity activity) {
		this.activity = activity;
	}

	@Override
	public View createView(int position) {
		if (position == 0) {
			return activity.meList;
		} else {
			return activity.otherList;
		}
	}
}
