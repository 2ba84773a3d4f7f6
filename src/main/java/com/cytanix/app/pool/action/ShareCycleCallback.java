/*
 * On any result it sets RESULT_OK with a "fresh" flag. If there is no salt list it finishes the
 * activity; otherwise it submits the list through poolLoader with the account code and startTime
 * and leaves the activity open.
 */
package com.cytanix.app.pool.action;

import android.app.Activity;
import android.content.Intent;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.pool.callback.ResultCallback;

class ShareCycleCallback implements ResultCallback<CytanixMap>{
	final PoolShareCycleActivity activity;
	ShareCycleCallback(PoolShareCycleActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onResult(int tag, int result, int desc, CytanixMap extra) {
		Intent intent = new Intent();
		intent.putExtra("fresh", true);
		activity.setResult(Activity.RESULT_OK, intent);
		// A null list and an empty list are treated alike, and both finish the activity straight
		// away.
		if (activity.saltList == null || activity.saltList.size() == 0) {
			activity.finish();
		} else {
			activity.poolLoader.submitFishList(activity.mApplication.getAccountCode(), activity.saltList, activity.startTime, null);
		}
	}

}
