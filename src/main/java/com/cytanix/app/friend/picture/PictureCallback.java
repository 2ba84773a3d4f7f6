/*
 * Receives a picture response. On code 0 with a non-null result it bundles the request extras and
 * the result into one new map, passes that map to the fragment at the activity's position and
 * caches it under that position. Other codes produce a toast.
 */
package com.cytanix.app.friend.picture;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

class PictureCallback extends EngineCallback {
	final CytanixMap extras;
	final PictureActivity activity;
	
	PictureCallback(PictureActivity activity, CytanixMap extras) {
		this.activity = activity;
		this.extras = extras;
	}

	@Override
	public void callbackProcess(int resultCode, CytanixMap result) {
		if(resultCode == 0){
			if (result != null) {
				// The cache keeps this combined map, so a page replayed from responseCache gets
				// the same shape as a fresh reply; a null result with code 0 changes nothing.
				CytanixMap data = new CytanixMap();
				data.put(100006, extras);
				data.put(100007, result);
				activity. pagerAdapter.getFragment(activity.position).onDataLoaded(data);
				activity.responseCache.put(activity.position, data);
			}
		}else{
			activity. toast("状态字", resultCode);
		}

	}

}
