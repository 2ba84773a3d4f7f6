/*
 * Handles both picture-list and category-list replies for PictureActivity: it ends
 * pull-to-refresh, then on code 0 routes a non-null map by type. A null map shows the root
 * background, and other codes produce a toast.
 */
package com.cytanix.app.friend.picture;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PictureLoadCallback extends EngineCallback {
	
	final PictureActivity activity;
	final int type;
	
	PictureLoadCallback(PictureActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if(activity.pullRefreshView!=null)
			activity.pullRefreshView.onRefreshComplete();
		if (resultCode == 0){
			if (result != null) {
				// type 1: the category list was requested
				if (type == 1) {
					activity.updateCategoryList(result);
				} else {
					// Any type other than 1 is treated as page data: it goes to the fragment at
					// the current position and is cached, so reselecting that page skips a
					// request.
					activity.pagerAdapter.getFragment(activity.position).onDataLoaded(result);
					activity.responseCache.put(activity.position, result);
				}
			} else {
				activity.showRootBG(true);
			}
		}else{
			activity.toast("状态字", resultCode);
		}

	}

}
