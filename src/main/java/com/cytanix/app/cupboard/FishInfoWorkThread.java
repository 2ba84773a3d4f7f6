/*
 * Runs the cache's load on a background queue. For case 0, doInWork fills in names, rebuilds the
 * list and returns Integer 0; doInUI, on an Integer 0, hands the cache's list to the listener.
 */
package com.cytanix.app.cupboard;

import android.os.Bundle;

import cn.cytanix.nemo.util.thread.EasyQueueThread;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

class FishInfoWorkThread extends EasyQueueThread {

	final FishInfoCache owner;
	
	FishInfoWorkThread(FishInfoCache owner) {
		this.owner = owner;
	}
	
	@Override
	protected void doInUI(Object what) {
		if (what instanceof Integer) {
			int whatInt = (Integer) what;
			switch (whatInt) {
			case 0:
				owner.listener.onResult(owner.cachedList);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected Object doInWork(int arg, int what, int extra, Object data,
			Bundle bundle) {
		Object result = null;
		switch (what) {
		case 0:
			// A payload that is not a list leaves the result null, and doInUI does nothing for a
			// non-Integer.
			if (data instanceof ArrayList<?>) {
				owner.cacheFishNames((ArrayList<CytanixMap>) data);
				owner.refreshList();
				result = 0;
			}
			break;
		default:
			break;
		}
		return result;
	}

}
