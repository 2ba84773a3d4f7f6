/*
 * Receives the load stages reported by FriendListWorker, each paired with one of the data
 * manager's lists: ordered, sorted or filtered.
 */
package com.cytanix.app.friend.main;

import cn.cytanix.nemo.util.transmit.CytanixMap;

import java.util.ArrayList;

public interface FriendListListener {

	void onLoadStarted(ArrayList<CytanixMap> list);
	
	void onDataLoaded(ArrayList<CytanixMap> list);
	
	void onLoadFinished(ArrayList<CytanixMap> list);

}
