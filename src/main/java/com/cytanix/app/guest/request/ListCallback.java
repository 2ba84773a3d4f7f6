package com.cytanix.app.guest.request;

import cn.cytanix.nemo.util.base.EngineCallback;
import cn.cytanix.nemo.util.transmit.CytanixMap;

import com.cytanix.app.net.cache.SortedItemList;

import java.util.ArrayList;

/**
 * Turns a list reply into items: it reports count and status from the reply, then parses each
 * entry under key 651 through the ResultListener into the SortedItemList. Every path ends with
 * onFinish carrying the raw code.
 */
class ListCallback extends EngineCallback {

	final GuestApi api;
	final ResultListener listener;
	final SortedItemList itemCallback;
	
	ListCallback(GuestApi api, ResultListener listener, SortedItemList itemCallback) {
		this.api = api;
		this.listener = listener;
		this.itemCallback = itemCallback;
	}
	
	
	@Override
	public void callbackProcess(int apiCode, CytanixMap context) {
		// Entries are parsed whenever a list is present, whatever apiCode is; with no context only
		// onFinish runs.
		if (context == null) {
			listener.onFinish(apiCode);
			return;
		}
		
		ArrayList<CytanixMap> list = context.getList_CytanixMap(651);
		if (list == null) {
			listener.setStatus((int) context.getLong(669));
			listener.onFinish(apiCode);
			return;
		}
		
		listener.setCount((int) context.getLong(656));
		listener.setStatus((int) context.getLong(669));
		
		// A null SortedItemList skips parsing, but count and status are still reported.
		if (itemCallback != null) {
			for (int i = 0; i < list.size(); i++) {
				CytanixMap data = list.get(i);
				itemCallback.add(listener.parseItem(data));
			}
		}
		listener.onFinish(apiCode);
	}

}
