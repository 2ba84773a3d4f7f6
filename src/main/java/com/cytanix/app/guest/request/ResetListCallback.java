package com.cytanix.app.guest.request;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.cache.SortedItemList;

import java.util.ArrayList;

/**
 * Follows the same flow as ListCallback for GuestApi.queryRecords, except that status is always
 * reported as 0 whatever the reply holds, and setCount is never called.
 */
class ResetListCallback extends EngineCallback {

	final GuestApi api;
	final ResultListener listener;
	final SortedItemList itemCallback;
	
	ResetListCallback(GuestApi api, ResultListener listener, SortedItemList itemCallback) {
		this.api = api;
		this.listener = listener;
		this.itemCallback = itemCallback;
	}
	
	
	@Override
	public void callbackProcess(int apiCode, CytanixMap context) {
		if (context == null) {
			listener.onFinish(apiCode);
			return;
		}
		
		ArrayList<CytanixMap> list = context.getList_CytanixMap(651);
		if (list == null) {
			listener.setStatus(0);
			listener.onFinish(apiCode);
			return;
		}
		
		listener.setStatus(0);
		
		// Items are appended to the given list; nothing here removes entries already in it.
		if (itemCallback != null) {
			for (int i = 0; i < list.size(); i++) {
				CytanixMap data = list.get(i);
				itemCallback.add(listener.parseItem(data));
			}
		}
		listener.onFinish(apiCode);
	}

}
