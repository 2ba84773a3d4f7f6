/*
 * Stores the key 662 value as the activity's podLimit and shows the matching string resource in
 * podLimitTv.
 */
package com.cytanix.app.pool.action;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultHandler;
import com.cytanix.heshan.jingwu.app.R;

class PodLimitCallback implements ResultHandler{
	final PoolCreateActionActivity activity;
	PodLimitCallback(PoolCreateActionActivity activity){
		this.activity = activity;
	}
	@Override
	public void handle(CytanixMap data){
		activity.podLimit = (int) data.getLong(662);
		// Only 0, 4, 5, 6 and 7 have labels. Any other value is still stored in podLimit, but
		// podLimitTv keeps whatever text it showed before.
		switch(activity.podLimit){
		case 0:
			activity.podLimitTv.setText(activity.getResources().getString(R.string.pool_podlimit_none));
			break;
		case 4:
			activity.podLimitTv.setText(activity.getResources().getString(R.string.pool_podlimit_4));
			break;
		case 5:
			activity.podLimitTv.setText(activity.getResources().getString(R.string.pool_podlimit_5));
			break;
		case 6:
			activity.podLimitTv.setText(activity.getResources().getString(R.string.pool_podlimit_6));
			break;
		case 7:
			activity.podLimitTv.setText(activity.getResources().getString(R.string.pool_podlimit_7));
			break;
		}
	}

}
